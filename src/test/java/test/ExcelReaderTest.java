/*
 * Calls ExcelReader.readXlsx directly on workbooks built by Workbooks, then checks the documents
 * CSV and the status text put into a JTextArea. The convert helper writes the rows to the
 * temporary folder, runs the reader, reads back the documents lines and deletes both outputs from
 * the working directory, so no test leaves files behind. The cases cover empty optional cells,
 * typed cells, the .pdf suffix, empty required columns and a missing input.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelReaderTest {
	/**
	 * Quoted start of the file-name field, up to the folder number; each record continues it with
	 * the file name and a closing quote.
	 */
	private static final String FOLDER = "\"//projects.example/caladmin/documents/doc_mgr/77/";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Shared by every convert call within a test; the assertions read it after the last call.
	 */
	private final JTextArea output = new JTextArea();

	/** Converts the rows and returns the lines of the documents file, which it removes. */
	private List<String> convert(Object[]... rows) throws Exception {
		File tags = new File("reader.xlsx_TAGS.csv");
		File documents = new File("reader.xlsx_DOCUMENTS.csv");
		try {
			ExcelReader.readXlsx(Workbooks.write(new File(dir.getRoot(), "reader.xlsx"), rows), output);
			// The reading sits inside try, so both files are removed even if the reader or the
			// read throws.
			return Files.readAllLines(documents.toPath(), StandardCharsets.UTF_8);
		} finally {
			tags.delete();
			documents.delete();
		}
	}

	@Test
	public void emptyOptionalCellsGiveNullAndEveryRecordEnds() throws Exception {
		Object[] gaps = Workbooks.fullRow("T1", "a");
		// An absent cell is written as the text null.
		gaps[2] = null;
		// A date column holding text instead of a numeric or date cell is expected to come out as
		// null as well.
		gaps[5] = "2020-01-15";
		// A blank cell is expected to be treated like an absent one.
		gaps[13] = "";
		gaps[15] = null;
		assertEquals(Arrays.asList(
				"\"T1\";\"Ann\";\"null\";\"1\";\"2\";\"null\";\"2020-02-01\";\"12\";" + FOLDER
						+ "a.pdf\";\"yes\";\"US\";\"null\";\"src\";\"null\"",
				"\"T2\";\"Ann\";\"Abs\";\"1\";\"2\";\"2020-01-15\";\"2020-02-01\";\"12\";" + FOLDER
						+ "b.pdf\";\"yes\";\"US\";\"CA\";\"src\";\"no\""),
				convert(gaps, Workbooks.fullRow("T2", "b")));
		assertEquals("Success", output.getText());
	}

	@Test
	public void excelDateAndTextFolderCodeAreReadAsTheirValues() throws Exception {
		Object[] typed = Workbooks.fullRow("T1", "a");
		// A real Excel date cell and the text "77" must give the same record as the numbers
		// 20200115 and 77 from fullRow.
		typed[5] = new GregorianCalendar(2020, 0, 15).getTime();
		typed[9] = "77";
		assertEquals(convert(Workbooks.fullRow("T1", "a")), convert(typed));
		assertEquals("Success", output.getText());
	}

	@Test
	public void fileNamesEndInPdfFollowedBySemicolon() throws Exception {
		// A name with no extension, with a bare trailing dot, ending in pdf without a dot, or
		// already ending in .pdf is each expected to end as a.pdf.
		List<String> lines = convert(Workbooks.fullRow("T1", "a"), Workbooks.fullRow("T2", "a."),
				Workbooks.fullRow("T3", "apdf"), Workbooks.fullRow("T4", "a.pdf"));
		assertEquals(4, lines.size());
		for (String line : lines)
			assertTrue(line, line.contains(FOLDER + "a.pdf\";\"yes\";"));
	}

	@Test
	public void emptyRequiredColumnStopsWithItsMessage() throws Exception {
		String[] messages = { "Error: Region Key needed!", "Error: Subregion Key needed!",
				"Error: Tags are needed!", "Error: Folder identification number needed!",
				"Error: Filename needed!" };
		// Paired by index with messages, so column 3 gives the Region Key message and column 10
		// the Filename message.
		int[] columns = { 3, 4, 8, 9, 10 };
		for (int i = 0; i < columns.length; i++) {
			Object[] missing = Workbooks.fullRow("T2", "b");
			missing[columns[i]] = null;
			// The faulty row sits between two good ones; the expected output has the T1 record, a
			// line starting with T2, and nothing from T3.
			List<String> lines = convert(Workbooks.fullRow("T1", "a"), missing, Workbooks.fullRow("T3", "c"));
			assertEquals(messages[i], output.getText());
			assertTrue(lines.get(0).startsWith("\"T1\";"));
			assertTrue(lines.get(1).startsWith("\"T2\";"));
			assertEquals(2, lines.size());
		}
	}

	@Test
	public void missingWorkbookShowsException() throws Exception {
		// The input is never created, so an exception message is expected; the output files are
		// deleted in case any were made before the failure.
		ExcelReader.readXlsx(new File(dir.getRoot(), "absent.xlsx"), output);
		new File("absent.xlsx_TAGS.csv").delete();
		new File("absent.xlsx_DOCUMENTS.csv").delete();
		assertTrue(output.getText(), output.getText().startsWith("Exception :"));
	}
}

/*
 * Drives the converter window end to end on the Swing event thread. It builds a two-row workbook,
 * types its path into the window's text field and clicks the button. It then checks the status
 * text and the tags and documents CSV files expected in the working directory.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConverterTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void convertButtonWritesBothFilesAndShowsSuccess() throws Exception {
		File input = Workbooks.write(dir.newFile("window.xlsx"), Workbooks.fullRow("T1", "reportA"),
				Workbooks.fullRow("T2", "reportB.pdf"));
		// The outputs are expected in the working directory and named after the input's file name,
		// not placed in the temporary folder, so the finally block deletes them.
		File tags = new File("window.xlsx_TAGS.csv");
		File documents = new File("window.xlsx_DOCUMENTS.csv");
		// A one-element array lets the lambda hand the text area out, since a lambda can only
		// capture effectively final locals.
		final JTextArea[] output = new JTextArea[1];
		try {
			// invokeAndWait blocks until the lambda has run on the event thread, so the assertions
			// below run only after the click handler has returned.
			EventQueue.invokeAndWait(() -> {
				new Converter();
				// Takes the last entry of Frame.getFrames(), expecting it to be the frame the
				// Converter constructor just opened.
				JFrame frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
				JTextField path = null;
				JButton convert = null;
				// Only direct children of the content pane are searched; if there were two fields
				// or buttons, the last one found would win.
				for (Component c : frame.getContentPane().getComponents()) {
					if (c instanceof JTextField)
						path = (JTextField) c;
					else if (c instanceof JButton)
						convert = (JButton) c;
					else if (c instanceof JTextArea)
						output[0] = (JTextArea) c;
				}
				path.setText(input.getPath());
				convert.doClick();
				frame.dispose();
			});
			assertEquals("Success", output[0].getText());
			// One "kw" line is expected for each data row, taken from the tags column of fullRow.
			assertEquals(Arrays.asList("\"kw\"", "\"kw\""), Files.readAllLines(tags.toPath(), StandardCharsets.UTF_8));
			String folder = "\"//projects.example/caladmin/documents/doc_mgr/77/";
			// Every field is quoted and joined by semicolons; the folder number 77 becomes a path
			// prefix before the file name, so "reportA" gains .pdf and "reportB.pdf" stays as it
			// is, while 20200115 becomes "2020-01-15".
			assertEquals(Arrays.asList(
					"\"T1\";\"Ann\";\"Abs\";\"1\";\"2\";\"2020-01-15\";\"2020-02-01\";\"12\";" + folder
							+ "reportA.pdf\";\"yes\";\"US\";\"CA\";\"src\";\"no\"",
					"\"T2\";\"Ann\";\"Abs\";\"1\";\"2\";\"2020-01-15\";\"2020-02-01\";\"12\";" + folder
							+ "reportB.pdf\";\"yes\";\"US\";\"CA\";\"src\";\"no\""),
					Files.readAllLines(documents.toPath(), StandardCharsets.UTF_8));
		} finally {
			tags.delete();
			documents.delete();
		}
	}
}

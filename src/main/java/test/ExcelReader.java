package test;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Iterator;

import javax.swing.JTextArea;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Converts the first sheet of an .xlsx file into two CSV files. One holds a quoted tag per line.
 * The other holds one semicolon-separated document record per row.
 */
public class ExcelReader {
	/**
	 * These are zero-based positions. For example, the label "4) Region Key" corresponds to index
	 * 3.
	 */
	private static final int SUBREGION_KEY = 4;
	private static final int REGION_KEY = 3;
	private static final int SUBMIT_DATE = 5;
	private static final int PUBLISH_DATE = 6;
	private static final int TAGS_COLUMN = 8;
	private static final int FOLDER_CODE = 9;
	private static final int FILE_NAME = 10;
	
	
	static void readXlsx(File inputFile, JTextArea txtErrors) {
		// Output names come from the input file name alone, e.g. report.xlsx becomes
		// report.xlsx_TAGS.csv in the working directory. Both files are created before the
		// workbook is opened, and all of them are closed however the conversion ends.
		try (PrintWriter writerTags = new PrintWriter(inputFile.getName()+"_TAGS.csv", "UTF-8");
			PrintWriter writerData = new PrintWriter(inputFile.getName()+"_DOCUMENTS.csv", "UTF-8");
			FileInputStream input = new FileInputStream(inputFile);
			XSSFWorkbook wb = new XSSFWorkbook(input)) {
	        XSSFSheet sheet = wb.getSheetAt(0);
	        
		
			Iterator<Row> rowIterator = sheet.iterator();
			
			while (rowIterator.hasNext()) {
				Row row = rowIterator.next();
				// The sheet's column index, 0 to 15. An absent cell is read as blank.
				int column = 0;
				// Rebuilt for every row. The folder number at position 9 is appended before the
				// file name at position 10 is written.
				String Location = "\"//projects.example/caladmin/documents/doc_mgr/";
				while (column <= 15) {
					Cell cell = row.getCell(column, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
					String CellValueString;
				
					switch (cell.getCellType()) {
					case Cell.CELL_TYPE_NUMERIC:
						// The numeric value is truncated to an int, e.g. 12.7 becomes "12".
						CellValueString = Integer.toString((int) cell.getNumericCellValue());
						switch (column) {
						case FOLDER_CODE: //Folder Code
							if (!Location.endsWith(CellValueString+"/"))
								Location+=CellValueString+"/";
							break;
						case TAGS_COLUMN: //Tags Column
							writerTags.write("\""+CellValueString+"\"\n");
							break;
						case PUBLISH_DATE:
						case SUBMIT_DATE: 
							// A cell in Excel's date format gives its date as yyyyMMdd.
							if (DateUtil.isCellDateFormatted(cell))
								CellValueString = new SimpleDateFormat("yyyyMMdd").format(cell.getDateCellValue());
							// yyyyMMdd -> yyyy-MM-dd
							CellValueString=CellValueString.substring(0, 4)+"-"+CellValueString.substring(4,6)+"-"+CellValueString.substring(6);
							writerData.print("\""+CellValueString+"\";");
							break;
						default:
							// Position 15 closes the record with a newline. Cells after it are
							// dropped.
							if (column == 15)
								writerData.print("\""+CellValueString+"\"\n");
							else if (column < 15) 
								writerData.print("\""+CellValueString+"\";");
							break;
						}
						writerData.flush();
						writerTags.flush();
						break;
						
					case Cell.CELL_TYPE_STRING:
						String CellString = cell.getStringCellValue();
						switch (column) {
						case FOLDER_CODE: //Folder Code
							Location+=CellString+"/";
							break;
						case TAGS_COLUMN: //Tags Column
							writerTags.write("\""+ CellString+ "\"\n");
							break;
						case PUBLISH_DATE:
						case SUBMIT_DATE: 
							writerData.print("\"null\";");
							break;
						case FILE_NAME:
							// The file name always gains a pdf ending, e.g. "a", "a.", "apdf" and
							// "a.pdf" all become "a.pdf".
							if (CellString.endsWith(".")) {
								writerData.print(Location + CellString + "pdf\";");
							} else {
								if (!CellString.endsWith("pdf"))
									writerData.print(Location + CellString +  ".pdf\";");
								else if (CellString.endsWith("pdf") && !CellString.endsWith(".pdf")) {
									int t = CellString.lastIndexOf("pdf");
									CellString=CellString.substring(0,t);
									CellString+=".pdf";
									writerData.print(Location + CellString + "\";");
								} else {
									writerData.print(Location + CellString + "\";");
								}
									
							} break;
						default:
							if (column == 15) 
								writerData.print("\""+ CellString + "\"\n");
							
							else if (column < 15)
								writerData.print("\""+ CellString + "\";");
							break;
						}
						writerData.flush();
						writerTags.flush();
						break;

					case Cell.CELL_TYPE_BLANK:
						
						if (column == FOLDER_CODE) {
							txtErrors.setText("Error: Folder identification number needed!");
							// Stops the conversion with the message shown. Rows already written
							// stay in the files because every cell is flushed.
							return;
						} else if (column == FILE_NAME) {
							txtErrors.setText("Error: Filename needed!");
							return;
						} else if (column == TAGS_COLUMN) {
							txtErrors.setText("Error: Tags are needed!");
							return;
						} else if (column == REGION_KEY) {
							txtErrors.setText("Error: Region Key needed!");
							return;
						} else if (column == SUBREGION_KEY) {
							txtErrors.setText("Error: Subregion Key needed!");
							return;
						}
						
						if (column == 15) 
							writerData.print("\"null\"\n");
						else if (column < 15)
							writerData.print("\"null\";"); //to indicate an empty cell
						// This message is replaced by "Success" if the loop completes.
						txtErrors.setText("Error in the cell");
						break;
					
					default:
						txtErrors.setText("Error in the cell");
						break;
					}
					column++;
				}
			} 
			txtErrors.setText("Success");
			
		} catch (Exception e1) {
			// Any failure, such as a missing file or a short date, only shows its message here.
			txtErrors.setText("Exception :"+ e1.getMessage());
		}
		
	}
}

package test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes small .xlsx files for the tests. A Number becomes a numeric cell, a String a text cell,
 * a Date a numeric cell in Excel's date format, "" a blank cell, and null leaves the cell absent,
 * as Excel saves an empty cell.
 */
class Workbooks {
	static File write(File file, Object[]... rows) throws IOException {
		XSSFWorkbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet();
		CellStyle dateStyle = wb.createCellStyle();
		dateStyle.setDataFormat((short) 14);
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				Object value = rows[r][c];
				if (value instanceof Number)
					row.createCell(c).setCellValue(((Number) value).doubleValue());
				else if (value instanceof Date) {
					row.createCell(c).setCellValue((Date) value);
					row.getCell(c).setCellStyle(dateStyle);
				} else if ("".equals(value))
					row.createCell(c);
				else if (value != null)
					row.createCell(c).setCellValue((String) value);
			}
		}
		try (OutputStream out = new FileOutputStream(file)) {
			wb.write(out);
		}
		return file;
	}

	/** A row with all 16 columns filled; its File Name is the given one. */
	static Object[] fullRow(String title, String fileName) {
		return new Object[] { title, "Ann", "Abs", 1, 2, 20200115, 20200201, 12, "kw", 77, fileName,
				"yes", "US", "CA", "src", "no" };
	}
}

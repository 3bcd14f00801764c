/*
 * Builds a fixed-layout Swing window with a file path field, an output area, a Convert button and
 * read-only labels listing the sixteen spreadsheet columns the converter expects. Clicking Convert
 * turns the typed path into a File and passes it, with the output area, to ExcelReader.readXlsx.
 * That method writes two CSV files and reports "Success", a missing-column error or an exception
 * message into the area. main schedules construction on the event thread, and the constructor
 * builds every component through initialize before the frame is shown.
 */
package test;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class Converter {

	/**
	 * Created in initialize and made visible by main; closing it ends the whole program through
	 * EXIT_ON_CLOSE.
	 */
	private JFrame frame;
	/**
	 * Read only when Convert is clicked, so the path typed at that moment is the one converted; a
	 * relative path resolves against the working directory.
	 */
	private JTextField textFieldFilePath;
	/**
	 * These label panes are assigned and added in initialize and not touched again in the shown
	 * code.
	 */
	private JTextPane txtpnAcceptedFileExtensions;
	private JTextPane txtpnRequiredExcelColumns;
	private JTextPane txtpnTitle;
	private JTextPane txtpnAuthors;
	private JTextPane txtpnAbstract;
	private JTextPane txtpnRegionKey;
	private JTextPane txtpnSubregionKey;
	private JTextPane txtpnSubmitDate;
	private JTextPane txtpnPublishDate;
	private JTextPane txtpnPageCount;
	private JTextPane txtpnKeywords;
	private JTextPane txtpnFolderCode;
	private JTextPane txtpnFileName;
	private JTextPane txtpnRegional;
	private JTextPane txtpnCountry;
	private JTextPane txtpnState;
	private JTextPane txtpnSource;
	private JTextPane txtpnYellowIndicatesRequired;
	private JTextPane txtpnRegResearch;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the components inside invokeLater keeps all Swing work on the event
		// dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// A failure while constructing the window is printed to standard error and the
				// frame is never shown.
				try {
					Converter window = new Converter();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Converter() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 710, 408);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, every component is placed by its setBounds pixel rectangle, so
		// resizing the 710 by 408 frame does not move anything.
		frame.getContentPane().setLayout(null);

		// Declared final so the anonymous listener can capture it; readXlsx replaces its whole
		// text on each status, so only the last message stays, such as "Success" or the first
		// missing required column.
		final JTextArea textArea = new JTextArea();
		textArea.setBounds(10, 315, 450, 38);
		frame.getContentPane().add(textArea);

		JButton btnConvert = new JButton("Convert");
		// The button covers the right side of the window, from x 520 to 692 over nearly the full
		// height.
		btnConvert.setBounds(520, 0, 172, 363);
		// The handler reads textFieldFilePath when the button is clicked. The field is only assigned
		// further down, which works because clicks can happen only after initialize has returned.
		btnConvert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// For a path that does not exist, readXlsx has already created both output CSV
				// files before opening the input fails, and the area then shows "Exception :" with
				// the message.
				File selectedFile = new File(textFieldFilePath.getText());
				// Runs on the event thread, so the window does not respond until the whole sheet
				// is converted.
				ExcelReader.readXlsx(selectedFile, textArea);
			}
		});
		frame.getContentPane().add(btnConvert);

		textFieldFilePath = new JTextField();
		textFieldFilePath.setBounds(10, 257, 450, 22);
		frame.getContentPane().add(textFieldFilePath);
		// Column count only sets a preferred width, which the null layout ignores in favour of the
		// bounds above.
		textFieldFilePath.setColumns(10);

		JTextPane txtpnEnterFilePath = new JTextPane();
		txtpnEnterFilePath.setBackground(SystemColor.control);
		txtpnEnterFilePath.setEditable(false);
		txtpnEnterFilePath.setText("Enter Filepath and Filename Below:");
		txtpnEnterFilePath.setBounds(10, 231, 209, 22);
		frame.getContentPane().add(txtpnEnterFilePath);

		JTextPane txtpnOutput = new JTextPane();
		txtpnOutput.setBackground(SystemColor.control);
		txtpnOutput.setEditable(false);
		txtpnOutput.setText("Output:");
		txtpnOutput.setBounds(10, 290, 50, 22);
		frame.getContentPane().add(txtpnOutput);

		// Each label is a non-editable text pane with the system control background so it reads
		// like plain text.
		txtpnAcceptedFileExtensions = new JTextPane();
		txtpnAcceptedFileExtensions.setBackground(SystemColor.control);
		txtpnAcceptedFileExtensions.setEditable(false);
		txtpnAcceptedFileExtensions.setText("Accepted File Extensions: .xlsx");
		txtpnAcceptedFileExtensions.setBounds(10, 13, 180, 22);
		frame.getContentPane().add(txtpnAcceptedFileExtensions);

		txtpnRequiredExcelColumns = new JTextPane();
		txtpnRequiredExcelColumns.setBackground(SystemColor.control);
		txtpnRequiredExcelColumns.setEditable(false);
		txtpnRequiredExcelColumns.setText("Required Excel Columns: (In the Given Order)");
		txtpnRequiredExcelColumns.setBounds(10, 46, 272, 22);
		frame.getContentPane().add(txtpnRequiredExcelColumns);

		txtpnTitle = new JTextPane();
		txtpnTitle.setBackground(SystemColor.control);
		txtpnTitle.setEditable(false);
		// The numbers 1 to 16 match sheet column indexes 0 to 15 read by ExcelReader, e.g. "4)
		// Region Key" is index 3 and "9) Keywords" is index 8, whose values go to the tags file.
		txtpnTitle.setText("1) Title");
		txtpnTitle.setBounds(40, 80, 107, 25);
		frame.getContentPane().add(txtpnTitle);

		txtpnAuthors = new JTextPane();
		txtpnAuthors.setBackground(SystemColor.control);
		txtpnAuthors.setEditable(false);
		txtpnAuthors.setText("2) Authors");
		txtpnAuthors.setBounds(40, 105, 107, 25);
		frame.getContentPane().add(txtpnAuthors);

		txtpnAbstract = new JTextPane();
		txtpnAbstract.setBackground(SystemColor.control);
		txtpnAbstract.setEditable(false);
		txtpnAbstract.setText("3) Abstract");
		txtpnAbstract.setBounds(40, 130, 107, 25);
		frame.getContentPane().add(txtpnAbstract);

		txtpnRegionKey = new JTextPane();
		// Yellow marks the columns whose blank cell stops readXlsx with an error: Region Key,
		// Subregion Key, Keywords, Folder Code and File Name, indexes 3, 4, 8, 9 and 10.
		txtpnRegionKey.setBackground(Color.YELLOW);
		txtpnRegionKey.setEditable(false);
		txtpnRegionKey.setText("4) Region Key");
		txtpnRegionKey.setBounds(40, 155, 107, 25);
		frame.getContentPane().add(txtpnRegionKey);

		txtpnSubregionKey = new JTextPane();
		txtpnSubregionKey.setBackground(Color.YELLOW);
		txtpnSubregionKey.setEditable(false);
		txtpnSubregionKey.setText("5) Subregion Key");
		txtpnSubregionKey.setBounds(160, 80, 107, 25);
		frame.getContentPane().add(txtpnSubregionKey);

		txtpnSubmitDate = new JTextPane();
		txtpnSubmitDate.setBackground(SystemColor.control);
		txtpnSubmitDate.setEditable(false);
		txtpnSubmitDate.setText("6) Submit Date");
		txtpnSubmitDate.setBounds(160, 105, 107, 25);
		frame.getContentPane().add(txtpnSubmitDate);

		txtpnPublishDate = new JTextPane();
		txtpnPublishDate.setBackground(SystemColor.control);
		txtpnPublishDate.setEditable(false);
		txtpnPublishDate.setText("7) Publish Date");
		txtpnPublishDate.setBounds(160, 130, 107, 25);
		frame.getContentPane().add(txtpnPublishDate);

		txtpnPageCount = new JTextPane();
		txtpnPageCount.setBackground(SystemColor.control);
		txtpnPageCount.setEditable(false);
		txtpnPageCount.setText("8) Page Count");
		txtpnPageCount.setBounds(160, 155, 107, 25);
		frame.getContentPane().add(txtpnPageCount);

		txtpnKeywords = new JTextPane();
		txtpnKeywords.setBackground(Color.YELLOW);
		txtpnKeywords.setEditable(false);
		txtpnKeywords.setText("9) Keywords");
		txtpnKeywords.setBounds(280, 80, 107, 25);
		frame.getContentPane().add(txtpnKeywords);

		txtpnFolderCode = new JTextPane();
		txtpnFolderCode.setBackground(Color.YELLOW);
		txtpnFolderCode.setEditable(false);
		txtpnFolderCode.setText("10) Folder Code");
		txtpnFolderCode.setBounds(280, 105, 107, 25);
		frame.getContentPane().add(txtpnFolderCode);

		txtpnFileName = new JTextPane();
		txtpnFileName.setBackground(Color.YELLOW);
		txtpnFileName.setEditable(false);
		txtpnFileName.setText("11) File Name");
		txtpnFileName.setBounds(280, 130, 107, 25);
		frame.getContentPane().add(txtpnFileName);

		txtpnRegional = new JTextPane();
		txtpnRegional.setBackground(SystemColor.control);
		txtpnRegional.setEditable(false);
		txtpnRegional.setText("12) Regional");
		txtpnRegional.setBounds(280, 155, 107, 25);
		frame.getContentPane().add(txtpnRegional);

		txtpnCountry = new JTextPane();
		txtpnCountry.setBackground(SystemColor.control);
		txtpnCountry.setText("13) Country");
		txtpnCountry.setEditable(false);
		txtpnCountry.setBounds(400, 80, 107, 25);
		frame.getContentPane().add(txtpnCountry);

		txtpnState = new JTextPane();
		txtpnState.setBackground(SystemColor.control);
		txtpnState.setText("14) State");
		txtpnState.setEditable(false);
		txtpnState.setBounds(400, 105, 107, 25);
		frame.getContentPane().add(txtpnState);

		txtpnSource = new JTextPane();
		txtpnSource.setBackground(SystemColor.control);
		txtpnSource.setText("15) Source");
		txtpnSource.setEditable(false);
		txtpnSource.setBounds(400, 130, 107, 25);
		frame.getContentPane().add(txtpnSource);

		txtpnYellowIndicatesRequired = new JTextPane();
		txtpnYellowIndicatesRequired.setText("* Yellow Indicates Required Column Information");
		txtpnYellowIndicatesRequired.setEditable(false);
		txtpnYellowIndicatesRequired.setBackground(SystemColor.menu);
		txtpnYellowIndicatesRequired.setBounds(224, 193, 283, 25);
		frame.getContentPane().add(txtpnYellowIndicatesRequired);
		
		// The sixteenth column is index 15, the last one readXlsx reads; its value ends each line
		// of the documents file.
		txtpnRegResearch = new JTextPane();
		txtpnRegResearch.setText("16) Reg Research");
		txtpnRegResearch.setEditable(false);
		txtpnRegResearch.setBackground(SystemColor.menu);
		txtpnRegResearch.setBounds(400, 155, 108, 22);
		frame.getContentPane().add(txtpnRegResearch);
	}
}

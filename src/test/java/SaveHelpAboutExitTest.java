/*
 * Drives the grapher's main window through its menus to test saving plots as SVG, the help and
 * about dialogs, and exit. Each test gets a freshly started window and a new temporary directory,
 * and teardown closes the windows and then deletes the directory's files and the directory. Saving
 * goes through the save helper, which opens the save dialog, types a path and presses a button.
 * Saved files are checked both as raw text and as a parsed XML document whose elements are
 * counted. The exit test runs this class's main in a separate JVM, so the program's exit ends that
 * process rather than the test runner.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

public class SaveHelpAboutExitTest
{
    /**
     * Main window started again before each test.
     */
    private MainWindow mw;
    /**
     * Temporary directory that receives saved files; emptied and removed after each test.
     */
    private File dir;

    @BeforeEach
    void start() throws Exception
    {
        mw = Gui.start();
        dir = Files.createTempDirectory( "xy_save" ).toFile();
    }

    @AfterEach
    void close() throws Exception
    {
        Gui.closeAll();
        // Only files directly inside are deleted, which is enough because saves write plain files
        // there; the directory can only be removed once it is empty.
        for( File f : dir.listFiles() )
            f.delete();
        dir.delete();
    }

    /** File > Save, this name typed, then Save (button 0) or Cancel (1); returns the default. */
    private String save( String name, int button ) throws Exception
    {
        Gui.click( mw.getMainMenu().getSaveItem() );
        FileOutputDialog d = (FileOutputDialog)Gui.dialog( "Save Plot" );
        JTextField f = Gui.find( d, JTextField.class ).get( 0 );
        // Read before typing, so callers can check the name the dialog proposes, such as plot.svg.
        String shown = f.getText();
        Gui.type( f, name );
        Gui.click( Gui.find( d, JButton.class ).get( button ) );
        // Waiting for the dialog to hide means callers read the file, or answer any follow-up
        // message, only after the dialog has acted.
        Gui.waitHidden( d );
        return shown;
    }

    private static Document parse( File f ) throws Exception
    {
        // A default DOM builder throws on malformed XML, so a parse that succeeds also shows the
        // file is well-formed.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( f );
    }

    private static int count( Document doc, String tag )
    {
        // getElementsByTagName searches all descendants, so nested elements are counted as well.
        return doc.getElementsByTagName( tag ).getLength();
    }

    @Test
    void saveWritesTheGridAndStyledCurves() throws Exception
    {
        Gui.applyGrid( mw );
        // Curve 0 keeps its expression and is restyled as dashed red; curve 1 switches to mode 3
        // and plots three points as filled blue squares.
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().get2Button() );
        CurveDefPanel2 p2 = d.getCurveDefinitionPanel2().getCurveDefPanel2();
        Gui.click( p2.getLineStyleRadioButtons().getButtons()[1] );   // dashed
        Gui.click( p2.getColorRadioButtons().getButtons()[1] );       // red
        Gui.applyCurve( d );
        d = Gui.openCurve( mw, 1 );
        Gui.type( Gui.mode( d, 3 ).getPointListField(), "(1,2)(3,4)(5,6)" );
        p2 = d.getCurveDefinitionPanel2().getCurveDefPanel2();
        Gui.click( p2.getRenderRadioButtons().getButtons()[1] );      // symbols
        Gui.click( p2.getSymbolRadioButtons().getButtons()[1] );      // squares
        Gui.click( p2.getColorRadioButtons().getButtons()[3] );       // blue
        Gui.click( p2.getFillRadioButtons().getButtons()[1] );        // filled
        Gui.applyCurve( d );

        File f = new File( dir, "two.svg" );
        // The returned default name is checked here; the typed path then replaces it.
        assertEquals( "plot.svg", save( f.getPath(), 0 ) );
        String svg = Files.readString( f.toPath() );
        Document doc = parse( f );
        assertEquals( "svg", doc.getDocumentElement().getTagName() );
        // Frame 4, axes 2, step lines 3 + 3, tick lines 19 + 19.
        assertEquals( 50, count( doc, "line" ) );
        // One clipPath each for the curves and the symbols, referenced below as url(#curves) and
        // url(#symbols).
        assertEquals( 2, count( doc, "clipPath" ) );
        // 5 + 5 tick labels, 2 titles.
        assertEquals( 12, count( doc, "text" ) );
        assertTrue( svg.contains( ">x</text>" ) );
        assertTrue( svg.contains( "transform=\"matrix(  0.00, -1.00,  1.00,  0.00, 60.55,298.64)\">y</text>" ) );
        assertTrue( svg.contains( "<g fill=\"none\" stroke=\"#ff0000\" stroke-width=\"  4.61\" "
                                  + "stroke-linecap=\"butt\" stroke-linejoin=\"miter\" "
                                  + "stroke-dasharray=\" 13.83,  4.61\" clip-path=\"url(#curves)\">" ) );
        assertTrue( svg.contains( "<g stroke=\"#0000ff\" fill=\"#0000ff\"" ) );
        assertTrue( svg.contains( "clip-path=\"url(#symbols)\"" ) );
        // The e^x path and one square a point.
        assertEquals( 4, count( doc, "path" ) );
    }

    @Test
    void saveWritesAGridOnlyPlotWhole() throws Exception
    {
        // With no curves, this gives the same 50 lines and 12 texts as the styled test but no
        // paths, so those counts come from the grid alone.
        Gui.applyGrid( mw );
        File f = new File( dir, "grid.svg" );
        // A locale that writes decimal commas still gets points in the file.
        Locale was = Locale.getDefault();
        Locale.setDefault( Locale.GERMANY );
        // The finally block restores the default locale even if saving fails, so later tests are
        // not affected.
        try { save( f.getPath(), 0 ); } finally { Locale.setDefault( was ); }
        // The value 4.61 must be written with a point, not the comma a German default would use.
        assertTrue( Files.readString( f.toPath() ).contains( "stroke-width=\"  4.61\"" ) );
        Document doc = parse( f );
        assertEquals( 50, count( doc, "line" ) );
        assertEquals( 12, count( doc, "text" ) );
        assertEquals( 0, count( doc, "path" ) );
    }

    @Test
    void wrongExtensionCancelAndOverwriteNoWriteNothing() throws Exception
    {
        Gui.applyGrid( mw );
        File png = new File( dir, "plot.png" );
        save( png.getPath(), 0 );
        // A wrong extension is refused with a message, and no file is written.
        assertEquals( "Invalid file type. Extension must be \"svg\".", Gui.answer( "Message" ) );
        assertFalse( png.exists() );

        File cancelled = new File( dir, "cancelled.svg" );
        save( cancelled.getPath(), 1 );
        assertFalse( cancelled.exists() );

        File old = new File( dir, "old.svg" );
        Files.writeString( old.toPath(), "old" );
        save( old.getPath(), 0 );
        assertEquals( "File \"" + old.getPath() + "\" exists. Overwrite?",
                      Gui.answer( "File Exists", 1 ) );   // No
        // Lets pending events finish before checking that the old contents remain.
        Gui.idle();
        assertEquals( "old", Files.readString( old.toPath() ) );
    }

    @Test
    void helpWindowsShowTheirTextFromTheTop() throws Exception
    {
        String[] titles = { "Help - Define Grid", "Help - Define Curves", "Help - Save" };
        String[][] texts = { Help.getGridHelp(), Help.getCurveHelp(), Help.getSaveHelp() };
        for( int i = 0; i < 3; i++ )
        {
            Gui.click( mw.getMainMenu().getHelpItems()[i] );
            HelpDialog d = (HelpDialog)Gui.dialog( titles[i] );
            assertFalse( d.isModal() );
            JTextArea ta = Gui.find( d, JTextArea.class ).get( 0 );
            // Each help text array is joined with the platform line separator, so the area must
            // hold exactly those lines, in order.
            assertEquals( String.join( System.lineSeparator(), texts[i] ), ta.getText() );
            // The pause and idle give any delayed scrolling time to happen, so a value of 0
            // afterwards shows the view really stays at the top.
            Thread.sleep( 300 );
            Gui.idle();
            JScrollBar sb = d.getScrollPane().getVerticalScrollBar();
            assertEquals( 0, (int)Gui.onEdt( sb::getValue ), titles[i] );
            // Skipped for the grid help; for the other two texts the content must be taller than
            // the view, which gives the zero-value check meaning.
            if( i > 0 )
                assertTrue( sb.getMaximum() > sb.getVisibleAmount(), titles[i] );
            // Finds the OK button by its text, so its position among the dialog's buttons does not
            // matter.
            for( JButton b : Gui.find( d, JButton.class ) )
                if( "OK".equals( b.getText() ) )
                    Gui.click( b );
            Gui.waitHidden( d );
        }
    }

    @Test
    void aboutShowsItsTextAndDismissCloses() throws Exception
    {
        Gui.click( mw.getMainMenu().getAboutItem() );
        Dialog d = Gui.dialog( "About" );
        String text = Gui.find( d, JTextArea.class ).get( 0 ).getText();
        assertTrue( text.contains( "A l e x ' s   X Y   G r a p h e r" ) );
        assertTrue( text.contains( "This program is distributed \"as is\"." ) );
        // The first button found dismisses the dialog.
        Gui.click( Gui.find( d, JButton.class ).get( 0 ) );
        Gui.waitHidden( d );
    }

    /** Started in a child JVM: starts the program and chooses File > Exit. */
    public static void main( String[] args ) throws Exception
    {
        MainWindow w = Gui.start();
        // The click is queued on the event thread, where Swing components are meant to be used.
        SwingUtilities.invokeLater( w.getMainMenu().getExitItem()::doClick );
    }

    @Test
    void exitEndsTheProgramWithStatusZero() throws Exception
    {
        // Uses the same java binary and class path as the runner, so the child can find this class
        // and the program; inheritIO sends its output to the test log.
        Process p = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "-cp",
                                        System.getProperty( "java.class.path" ),
                                        "SaveHelpAboutExitTest" ).inheritIO().start();
        // waitFor returns false if the child is still running after 30 seconds, which fails the
        // test before exitValue is read.
        assertTrue( p.waitFor( 30, TimeUnit.SECONDS ) );
        assertEquals( 0, p.exitValue() );
    }
}

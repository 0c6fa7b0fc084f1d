/*
 * Drives the curve dialog end to end through Gui. Each test starts a fresh main window with the
 * default grid applied, defines curves in one of the five page-one modes, then checks three
 * things: the point lists the curve callback keeps, the pixels the plot panel paints, and which
 * menu items become enabled. Failed Applies are checked by reading the option pane they show. The
 * tests also confirm that earlier curves, the plot's curve list and the stored definition type
 * stay as they were. Helpers read a curve's points by index and compare them to within 1e-9.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CurveJobTest
{
    /**
     * Rebuilt before each test, so no curve or grid state carries over between tests.
     */
    private MainWindow mw;

    @BeforeEach
    void start() throws Exception
    {
        // Gui.start runs MainWindow.main on the event thread and returns the new frame. applyGrid
        // with no values applies the default grid, which enables curve item 0 that Gui.openCurve
        // clicks.
        mw = Gui.start();
        Gui.applyGrid( mw );
    }

    @AfterEach
    void close() throws Exception
    {
        // Disposes every window, including any dialog a failed assertion left open.
        Gui.closeAll();
    }

    private List<DoublePair> curve( int i )
    {
        // Index i is the curve number; the list holds the points from that curve's last successful
        // Apply.
        return mw.getMenuCallBack().getCurveCallBack().getCurvePaths().get( i );
    }

    private static void assertPoint( double x, double y, DoublePair p )
    {
        // The 1e-9 tolerance absorbs floating-point rounding in sample positions and trig values.
        assertEquals( x, p.getD1(), 1e-9 );
        assertEquals( y, p.getD2(), 1e-9 );
    }

    @Test
    void rectangularCurveIsDrawn() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 0 );
        // Mode 0 opens with the default equation e^x, which the test then replaces.
        assertEquals( "e^x", p.getRectangularEquationField().getText() );
        Gui.type( p.getRectangularEquationField(), "5*sin_rad(x)" );
        // 21 points over the default x range -10..10 give a step of 20 / 20 = 1, so point i sits
        // at x = -10 + i, as the loop below expects.
        Gui.type( p.getNumPointsField(), "21" );
        Gui.applyCurve( d );

        List<DoublePair> c = curve( 0 );
        assertEquals( 21, c.size() );
        for( int i = 0; i < 21; i++ )
            assertPoint( -10 + i, 5 * Math.sin( -10 + i ), c.get( i ) );
        // The callback and the plot panel hold one and the same list object, so the panel sees
        // each new Apply.
        assertSame( mw.getMenuCallBack().getCurveCallBack().getCurvePaths(),
                    mw.getPlotPanel().getCurves() );
        // The black curve passes (1.5, 5 sin 1.5), off every grid line.
        Transform t = mw.getMenuCallBack().getGridCallBack().getTransform();
        // Maps the plot point to screen pixels through the grid's transform; the coordinates are
        // rounded to the nearest pixel for getRGB.
        DoublePair s = t.plotToScreen( new DoublePair( 1.5, 5 * Math.sin( 1.5 ) ) );
        BufferedImage im = Gui.paint( mw.getPlotPanel() );
        // Masking with 0xFFFFFF drops the alpha byte of the ARGB value, so 0 means black.
        assertEquals( 0, im.getRGB( (int)Math.round( s.getD1() ), (int)Math.round( s.getD2() ) )
                         & 0xFFFFFF );
        // A successful Apply of curve 0 enables the menu item for curve 1.
        assertTrue( mw.getMainMenu().getCurveItems()[1].isEnabled() );
    }

    @Test
    void polarCurveIsDrawn() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 1 );
        // Mode 1 opens with qMax at 2*pi; the other default fields are used as they stand.
        assertEquals( "2*pi", p.getQMaxField().getText() );
        Gui.applyCurve( d );

        // The default ellipse: r = 9 at q = 0 and r = 5 at q = pi/2 (point 50 of 201).
        List<DoublePair> c = curve( 0 );
        // The test expects 201 points from q = 0 to 2*pi, a step of 2*pi / 200, so point 50 lies
        // at q = 50 * pi / 100 = pi/2.
        assertEquals( 201, c.size() );
        assertPoint( 9, 0, c.get( 0 ) );
        assertPoint( 0, 5, c.get( 50 ) );
        // The stored definition records the mode that was applied.
        assertEquals( CurveDefinition.POLAR_EQUATION,
                      mw.getMenuCallBack().getCurveCallBack().getCurveDefinitions()[0]
                        .getDefinedVia() );
    }

    @Test
    void parametricCurveIsDrawn() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 2 );
        // With tMax = pi and 5 points the test expects t = pi * i / 4, that is a default tMin of 0
        // and a step of pi / 4.
        Gui.type( p.getTMaxField(), "pi" );
        Gui.type( p.getNumPointsField(), "5" );
        Gui.applyCurve( d );

        List<DoublePair> c = curve( 0 );
        assertEquals( 5, c.size() );
        for( int i = 0; i < 5; i++ )
        {
            double t = Math.PI * i / 4;
            // The test expects the default pair to be x = 9 sin 3t and y = 9 cos 5t.
            assertPoint( 9 * Math.sin( 3 * t ), 9 * Math.cos( 5 * t ), c.get( i ) );
        }
    }

    @Test
    void pointsCurveIsDrawn() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 3 );
        // Leading blanks, blanks inside a pair and a tab between pairs are all accepted.
        Gui.type( p.getPointListField(), " (1, 7) (2,5)\t(3.5,-4)" );
        Gui.applyCurve( d );

        List<DoublePair> c = curve( 0 );
        assertEquals( 3, c.size() );
        assertPoint( 1, 7, c.get( 0 ) );
        assertPoint( 3.5, -4, c.get( 2 ) );
    }

    @Test
    void fileCurvesAreDrawn() throws Exception
    {
        // The shipped default file.
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 4 );
        // Mode 4 opens with xy_columns.txt, which the test expects to hold four points from (-10,
        // -7.8) to (11.7, 5).
        assertEquals( "xy_columns.txt", p.getFileNameField().getText() );
        Gui.applyCurve( d );
        assertEquals( 4, curve( 0 ).size() );
        assertPoint( -10, -7.8, curve( 0 ).get( 0 ) );
        assertPoint( 11.7, 5, curve( 0 ).get( 3 ) );

        // A file of one's own.
        File f = File.createTempFile( "xy_own", ".txt" );
        f.deleteOnExit();
        // Two lines with uneven runs of blanks; each line becomes one (x, y) point.
        Files.writeString( f.toPath(), "0 1\n  2   -3.5\n" );
        // Curve 1 can be opened because curve 0 was applied just above.
        d = Gui.openCurve( mw, 1 );
        p = Gui.mode( d, 4 );
        // The full temp path is typed, so the file is read from wherever the platform created it.
        Gui.type( p.getFileNameField(), f.getPath() );
        Gui.applyCurve( d );
        assertEquals( 2, curve( 1 ).size() );
        assertPoint( 2, -3.5, curve( 1 ).get( 1 ) );
    }

    @Test
    void pageTwoChoicesAreDrawnAndComeBackOnReopen() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        // Sets page-one mode 3 with two points, then moves to page two through the switcher's 2
        // button without applying first.
        Gui.type( Gui.mode( d, 3 ).getPointListField(), "(1,1)(3,1)" );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().get2Button() );
        CurveDefPanel2 p2 = d.getCurveDefinitionPanel2().getCurveDefPanel2();
        Gui.click( p2.getRenderRadioButtons().getButtons()[2] );   // lines and symbols
        Gui.click( p2.getLineStyleRadioButtons().getButtons()[1] ); // dashed
        Gui.click( p2.getSymbolRadioButtons().getButtons()[2] );    // diamond
        Gui.click( p2.getColorRadioButtons().getButtons()[3] );     // blue
        Gui.click( p2.getFillRadioButtons().getButtons()[1] );      // filled
        // Apply from page two also commits the page-one choices, as the reopen checks below show.
        Gui.click( d.getCurveDefinitionPanel2().getSwitcherPanel().getApplyButton() );
        Gui.waitHidden( d );

        CurveDefinition cd = mw.getMenuCallBack().getCurveCallBack().getCurveDefinitions()[0];
        // Each radio index clicked above must map to the named constant checked here.
        assertEquals( CurveDefinition.LINES_AND_SYMBOLS, cd.getRenderWith() );
        assertEquals( CurveDefinition.DASH, cd.getLineStyle() );
        assertEquals( CurveDefinition.DIAMOND, cd.getSymbol() );
        assertEquals( CurveDefinition.BLUE, cd.getCurveColor() );
        assertEquals( CurveDefinition.FILL_SYMBOLS_CURRENT_COLOR, cd.getSymbolFill() );
        // The filled blue diamond sits on the point (1, 1).
        DoublePair s = mw.getMenuCallBack().getGridCallBack().getTransform()
                         .plotToScreen( new DoublePair( 1, 1 ) );
        BufferedImage im = Gui.paint( mw.getPlotPanel() );
        // The same offset pixel is checked again after the fill changes, and is then expected
        // white.
        assertEquals( 0x0000FF, im.getRGB( (int)s.getD1() + 2, (int)s.getD2() + 1 ) & 0xFFFFFF );

        // Reopening must restore every page-one and page-two choice from the stored definition.
        d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p1 = d.getCurveDefinitionPanel1().getCurveDefPanel1();
        p2 = d.getCurveDefinitionPanel2().getCurveDefPanel2();
        assertEquals( 3, p1.getRadioButtons().getSelectedButtonIndex() );
        assertEquals( "(1,1)(3,1)", p1.getPointListField().getText() );
        assertTrue( p1.getPointListField().isEnabled() );
        assertEquals( 2, p2.getRenderRadioButtons().getSelectedButtonIndex() );
        assertEquals( 1, p2.getLineStyleRadioButtons().getSelectedButtonIndex() );
        assertEquals( 2, p2.getSymbolRadioButtons().getSelectedButtonIndex() );
        assertEquals( 3, p2.getColorRadioButtons().getSelectedButtonIndex() );
        assertEquals( 1, p2.getFillRadioButtons().getSelectedButtonIndex() );
        // The test expects the button of the color this curve uses to be disabled on reopen.
        assertFalse( p2.getColorRadioButtons().getButtons()[3].isEnabled() );

        // Symbols only: the line style group is off and the symbols white inside.
        Gui.click( p2.getRenderRadioButtons().getButtons()[1] );
        Gui.click( p2.getFillRadioButtons().getButtons()[0] );
        Gui.applyCurve( d );
        // cd was fetched before this Apply, so the stored definition object is updated in place.
        assertEquals( CurveDefinition.SYMBOLS_ONLY, cd.getRenderWith() );
        im = Gui.paint( mw.getPlotPanel() );
        assertEquals( 0xFFFFFF, im.getRGB( (int)s.getD1() + 2, (int)s.getD2() + 1 ) & 0xFFFFFF );
        d = Gui.openCurve( mw, 0 );
        p2 = d.getCurveDefinitionPanel2().getCurveDefPanel2();
        assertFalse( p2.getLineStyleRadioButtons().isEnabled() );
        assertEquals( 0, p2.getFillRadioButtons().getSelectedButtonIndex() );
        // Dismiss closes the dialog without applying; waiting for it to hide leaves no modal
        // dialog pending.
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getDismissButton() );
        Gui.waitHidden( d );
    }

    @Test
    void tenCurvesShowAndRedefiningOneReplacesIt() throws Exception
    {
        // Defines curves 0..9 in turn, curve n as the horizontal segment from (0, n) to (1, n).
        for( int n = 0; n < 10; n++ )
        {
            CurveDefinitionDialog d = Gui.openCurve( mw, n );
            Gui.type( Gui.mode( d, 3 ).getPointListField(), "(0," + n + ")(1," + n + ")" );
            Gui.applyCurve( d );
            // Each Apply enables the next curve item; stopping at n = 8 keeps the index n + 1
            // within the ten items this loop opens.
            if( n < 9 )
                assertTrue( mw.getMainMenu().getCurveItems()[n + 1].isEnabled() );
        }
        // Held across the redefinition below, to show the same list object is kept.
        List<ArrayList<DoublePair>> all = mw.getPlotPanel().getCurves();
        assertEquals( 10, all.size() );
        assertPoint( 1, 9, all.get( 9 ).get( 1 ) );

        CurveDefinitionDialog d = Gui.openCurve( mw, 4 );
        Gui.type( Gui.mode( d, 3 ).getPointListField(), "(5,5)" );
        Gui.applyCurve( d );
        // Still ten entries: redefining curve 4 replaces its path rather than adding a new one.
        assertEquals( 10, all.size() );
        assertEquals( 1, all.get( 4 ).size() );
        // Curve 4 now holds only the single point (5, 5).
        assertPoint( 5, 5, all.get( 4 ).get( 0 ) );
    }

    @Test
    void pageTwoShowsItsPreviewsWholeAndPageOneComesBackWhole() throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().get2Button() );
        // idle lets page two finish its layout before sizes are read.
        Gui.idle();
        List<Component> previews = new ArrayList<>();
        previews.addAll( Gui.find( d, SymbolPanel.class ) );
        previews.addAll( Gui.find( d, LineStylePanel.class ) );
        previews.addAll( Gui.find( d, SwatchPanel.class ) );
        // The test expects thirteen preview components across symbols, line styles and color
        // swatches.
        assertEquals( 13, previews.size() );
        for( Component c : previews )
            assertWhole( c );

        // Back to page one through page two's 1 button; page one and each of its buttons must
        // again be laid out whole.
        Gui.click( d.getCurveDefinitionPanel2().getSwitcherPanel().get1Button() );
        Gui.idle();
        CurveDefPanel1 p1 = d.getCurveDefinitionPanel1().getCurveDefPanel1();
        assertWhole( p1 );
        for( JButton b : Gui.find( p1, JButton.class ) )
            assertWhole( b );
    }

    /** The layouts pad each part by ipadx = ipady = 2; squashed, a part gets its minimum size. */
    private static void assertWhole( Component c )
    {
        Dimension p = c.getPreferredSize();
        // c.toString() is the failure message, naming the squashed component.
        assertEquals( new Dimension( p.width + 2, p.height + 2 ), c.getSize(), c.toString() );
    }

    private interface Fill
    {
        /**
         * Declared to throw Exception so a lambda can call Gui.type.
         */
        void on( CurveDefPanel1 p ) throws Exception;
    }

    /** Applies curve n in this mode and returns the render error it shows. */
    private String renderError( int n, int mode, Fill fill ) throws Exception
    {
        CurveDefinitionDialog d = Gui.openCurve( mw, n );
        fill.on( Gui.mode( d, mode ) );
        // Clicks Apply directly instead of Gui.applyCurve, because the error pane must be answered
        // before the dialog hides.
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getApplyButton() );
        String m = Gui.answer( "Curve Render Error" );
        // A render error closes the curve dialog once the pane is answered, unlike the dialog's
        // own field checks.
        Gui.waitHidden( d );
        return m;
    }

    @Test
    void pointsAndFileErrorsShowTheirMessageAndKeepTheCurves() throws Exception
    {
        // Curve 0 first gets the default points of mode 3, three of them per the final checks, so
        // the errors below can be shown to leave it alone.
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        Gui.mode( d, 3 );
        Gui.applyCurve( d );

        // Each pair is the text typed into curve 1's points field and the message expected for it.
        String[][] points = {
            { " ", "The points definition string is empty." },
            { "1,2)", "Missing \"(\" in the points definition string." },
            { "(1,2)(3,4", "Missing \")\" in the points definition string." },
            { "(1,2,3)", "Trouble parsing \"1,2,3\"." },
            { "(a,2)", "Cannot convert \"a\" into a valid double." },
            { "(1,2)(3,b)", "Cannot convert \"b\" into a valid double." } };
        for( String[] c : points )
            assertEquals( c[1], renderError( 1, 3, p -> Gui.type( p.getPointListField(), c[0] ) ) );

        File empty = File.createTempFile( "xy_empty", ".txt" );
        File three = File.createTempFile( "xy_three", ".txt" );
        File word = File.createTempFile( "xy_word", ".txt" );
        for( File f : new File[] { empty, three, word } )
            f.deleteOnExit();
        // three has three tokens on one line, word has a non-number on its second line, and empty
        // gets no content.
        Files.writeString( three.toPath(), "1 2 3\n" );
        Files.writeString( word.toPath(), "1 2\n3 four\n" );
        // File messages quote the path exactly as typed, so the temp paths are built into the
        // expected text.
        String[][] files = {
            { "no_such_file.txt", "File \"no_such_file.txt\" not found." },
            { empty.getPath(), "File \"" + empty.getPath() + "\" is empty." },
            { three.getPath(), "Wrong number of tokens at line 1 of file \"" + three.getPath()
                               + "\"." },
            { word.getPath(), "Cannot convert \"four\" in file \"" + word.getPath()
                              + "\" to a valid double." } };
        for( String[] c : files )
            assertEquals( c[1], renderError( 1, 4, p -> Gui.type( p.getFileNameField(), c[0] ) ) );

        // After all the failures only curve 0 is plotted, still with its three points, and curve
        // item 2 stays disabled because curve 1 never applied.
        assertEquals( 1, mw.getPlotPanel().getCurves().size() );
        assertEquals( 3, curve( 0 ).size() );
        assertFalse( mw.getMainMenu().getCurveItems()[2].isEnabled() );
    }

    @Test
    void equationErrorsShowTheirMessageAndUncomputablePointsAreDropped() throws Exception
    {
        // The parse message joins its heading and detail with the platform line separator.
        String nl = System.lineSeparator();
        assertEquals( "Trouble parsing y(x):" + nl + "Function string is empty.",
                      renderError( 0, 0, p -> Gui.type( p.getRectangularEquationField(), " " ) ) );
        assertTrue( renderError( 0, 0, p -> Gui.type( p.getRectangularEquationField(),
                                                      "sin_rad(x" ) )
                      .contains( "Unbalanced parentheses" ) );
        // One point is rejected at render time, while 0 is caught by the dialog's own check
        // further down.
        assertEquals( "The y(x) curve must have more than one point.",
                      renderError( 0, 0, p -> {
                          Gui.type( p.getRectangularEquationField(), "x" );
                          Gui.type( p.getNumPointsField(), "1" );
                      } ) );
        // pi is about 3.14, so qMin = pi is above qMax = 3; numPoints is set to 201 so only the q
        // range is at fault.
        assertEquals( "qMin < qMax must hold.", renderError( 0, 1, p -> {
            Gui.type( p.getNumPointsField(), "201" );
            Gui.type( p.getQMinField(), "pi" );
            Gui.type( p.getQMaxField(), "3" );
        } ) );
        // tMin = tMax = 1 fails the strict inequality.
        assertEquals( "tMin < tMax must hold.", renderError( 0, 2, p -> {
            Gui.type( p.getTMinField(), "1" );
            Gui.type( p.getTMaxField(), "1" );
        } ) );
        // No Apply above succeeded, so the plot still has no curve list at all.
        assertNull( mw.getPlotPanel().getCurves() );

        // The dialog's own checks keep it open.
        CurveDefinitionDialog d = Gui.openCurve( mw, 0 );
        CurveDefPanel1 p = Gui.mode( d, 0 );
        // The dialog's own checks show a pane titled Error and leave the dialog open.
        Gui.type( p.getNumPointsField(), "0" );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getApplyButton() );
        // endsWith allows for text before the rule in the message.
        assertTrue( Gui.answer( "Error" ).endsWith( "numPoints > 0 must hold." ) );
        Gui.type( p.getNumPointsField(), "3" );
        Gui.type( p.getXMinField(), "1" );
        Gui.type( p.getXMaxField(), "1" );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getApplyButton() );
        assertEquals( "xMin < xMax must hold.", Gui.answer( "Error" ) );
        assertTrue( d.isShowing() );

        // sqrt(x) at x = -1 cannot be computed: that point is dropped.
        Gui.type( p.getXMinField(), "-1" );
        // Three points over -1..1 sample x = -1, 0 and 1; sqrt(-1) fails, leaving the two points
        // checked below.
        Gui.type( p.getRectangularEquationField(), "sqrt(x)" );
        Gui.applyCurve( d );
        assertEquals( 2, curve( 0 ).size() );
        assertPoint( 0, 0, curve( 0 ).get( 0 ) );
        assertPoint( 1, 1, curve( 0 ).get( 1 ) );

        // A new type whose Apply failed is not kept when the edit is dismissed.
        d = Gui.openCurve( mw, 0 );
        // A non-number in numPoints gives a Parse Error for the newly chosen polar mode.
        Gui.type( Gui.mode( d, 1 ).getNumPointsField(), "many" );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getApplyButton() );
        Gui.answer( "Parse Error" );
        Gui.click( d.getCurveDefinitionPanel1().getSwitcherPanel().getDismissButton() );
        Gui.waitHidden( d );
        assertEquals( CurveDefinition.RECTANGULAR_EQUATION,
                      mw.getMenuCallBack().getCurveCallBack().getCurveDefinitions()[0]
                        .getDefinedVia() );
    }
}

/*
 * Drives File > Define Grid through Gui on a fresh main window per test. Applying a grid paints
 * the plot, fills its axis label lists, and enables saving and the first curve item. Bad field
 * values show a message and leave both the dialog and the grid unchanged. Other tests check that
 * large or small ranges are scaled with a note in the axis title, and that painting the parent
 * panel reproduces the plot panel pixel for pixel. Every window is disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class GridJobTest
{
    @AfterEach
    void close() throws Exception
    {
        Gui.closeAll();
    }

    @Test
    void defineGridDrawsItAndEnablesTheNextJobs() throws Exception
    {
        MainWindow mw = Gui.start();
        MainMenu mm = mw.getMainMenu();
        assertEquals( "XY Grapher", mw.getTitle() );
        // Before any grid exists, Save and every Define Curve item are disabled.
        assertFalse( mm.getSaveItem().isEnabled() );
        for( JMenuItem i : mm.getCurveItems() )
            assertFalse( i.isEnabled() );

        Gui.click( mm.getGridItem() );
        Dialog d = Gui.dialog( "Define Grid" );
        GridDefPanel p = ( (GridDefinitionDialog)d ).getGridDefPanel();
        // The fields show the GridDefinition defaults as Double text, -10.0 rather than -10.
        assertEquals( "-10.0", p.getXMinField().getText() );
        assertEquals( "10.0", p.getYMaxField().getText() );
        assertEquals( "5.0", p.getXStepField().getText() );
        assertEquals( "1.0", p.getYTickField().getText() );
        assertEquals( "x", p.getXLabelField().getText() );
        Gui.type( p.getXMinField(), "-4" );
        Gui.type( p.getXMaxField(), "4" );
        Gui.type( p.getXStepField(), "2" );
        Gui.type( p.getXLabelField(), "time" );
        Gui.click( p.getApplyButton() );
        Gui.waitHidden( d );

        PlotPanel pp = mw.getPlotPanel();
        BufferedImage im = Gui.paint( pp );
        // The frame's lower left corner and the y axis at x = 0 are drawn in black.
        assertEquals( 0, im.getRGB( 70, 340 ) & 0xFFFFFF );
        assertEquals( 0, im.getRGB( 220, 200 ) & 0xFFFFFF );
        // x from -4 to 4 with a label every 2 gives five labels with two decimals, and the axis
        // title is appended as the last entry.
        assertEquals( Arrays.asList( "-4.00", "-2.00", "0.00", "2.00", "4.00", "time" ),
                      pp.getXLabelStrings() );
        // The untouched y axis, -10 to 10 in steps of 5, also has five labels, so its title is at
        // index 5.
        assertEquals( "y", pp.getYLabelStrings().get( 5 ) );
        assertTrue( mm.getCurveItems()[0].isEnabled() );
        assertFalse( mm.getCurveItems()[1].isEnabled() );
        assertTrue( mm.getSaveItem().isEnabled() );

        // The next Define Grid opens with the applied values, and Dismiss keeps them.
        Gui.click( mm.getGridItem() );
        d = Gui.dialog( "Define Grid" );
        p = ( (GridDefinitionDialog)d ).getGridDefPanel();
        assertEquals( "-4.0", p.getXMinField().getText() );
        assertEquals( "time", p.getXLabelField().getText() );
        // This edit is dismissed, so the stored xMin must stay -4.0.
        Gui.type( p.getXMinField(), "-3" );
        Gui.click( p.getDismissButton() );
        Gui.waitHidden( d );
        assertEquals( -4.0, mw.getMenuCallBack().getGridCallBack().getGridDefinition().getXMin() );
    }

    @Test
    void badInputShowsItsMessageAndKeepsTheDialogAndGrid() throws Exception
    {
        MainWindow mw = Gui.start();
        Gui.click( mw.getMainMenu().getGridItem() );
        Dialog d = Gui.dialog( "Define Grid" );
        GridDefPanel p = ( (GridDefinitionDialog)d ).getGridDefPanel();
        // The field order matches case indices 0 to 7: xMin, xMax, xStep, xTick, then the same
        // four for y.
        List<JTextField> f = Arrays.asList( p.getXMinField(), p.getXMaxField(),
                                            p.getXStepField(), p.getXTickField(),
                                            p.getYMinField(), p.getYMaxField(),
                                            p.getYStepField(), p.getYTickField() );
        // Each case: field values to set (index, text, ...), then the title and message shown.
        Object[][] cases = {
            { 0, "", "Parse Error", "Cannot convert input field \"\" to a valid double." },
            { 7, "1x", "Parse Error", "Cannot convert input field \"1x\" to a valid double." },
            { 0, "10", "Error", "xMin < xMax must hold." },
            { 2, "0", "Error", "xStep > 0.0 must hold." },
            { 2, "25", "Error", "xStep <= ( xMax - xMin ) must hold." },
            { 3, "6", "Error", "xTick <= xStep must hold." },
            { 4, "10", "Error", "yMin < yMax must hold." },
            { 6, "-1", "Error", "yStep > 0.0 must hold." },
            { 6, "20.5", "Error", "yStep <= ( yMax - yMin ) must hold." },
            { 7, "5.5", "Error", "yTick <= yStep must hold." } };
        // Each case starts from the valid default grid, so only one field is wrong at a time; for
        // example xStep 25 exceeds xMax - xMin = 20, and yTick 5.5 exceeds yStep 5.
        String[] defaults = { "-10", "10", "5", "1", "-10", "10", "5", "1" };
        for( Object[] c : cases )
        {
            for( int i = 0; i < 8; i++ )
                Gui.type( f.get( i ), defaults[i] );
            Gui.type( f.get( (Integer)c[0] ), (String)c[1] );
            Gui.click( p.getApplyButton() );
            // endsWith, since a message may carry text before the rule or the quoted field.
            assertTrue( Gui.answer( (String)c[2] ).endsWith( (String)c[3] ), (String)c[3] );
            // No waitHidden here: a rejected Apply must leave the dialog showing.
            assertTrue( d.isShowing() );
        }
        Gui.click( p.getDismissButton() );
        Gui.waitHidden( d );

        GridDefinition gd = mw.getMenuCallBack().getGridCallBack().getGridDefinition();
        assertEquals( -10.0, gd.getXMin() );
        assertEquals( 1.0, gd.getYTick() );
        // No grid was applied, so the plot has no label lists and curve item 0 stays disabled.
        assertNull( mw.getPlotPanel().getXLabelStrings() );
        assertFalse( mw.getMainMenu().getCurveItems()[0].isEnabled() );
    }

    @Test
    void largeAndSmallRangesScaleTheLabelsAndNoteItInTheTitles() throws Exception
    {
        MainWindow mw = Gui.start();
        // x up to 200000 is shown divided by 10^5, so the 50000 step reads as 0.50. y up to 0.005
        // is multiplied by 10^3, so its labels run from 0.00 to 5.00.
        Gui.applyGrid( mw, "0", "200000", "50000", "10000", "0", "0.005", "0.001", "0.0005" );
        // What the window's own paint after Apply drew.
        PlotPanel pp = mw.getPlotPanel();
        assertEquals( Arrays.asList( "0.00", "0.50", "1.00", "1.50", "2.00", "x ( /10^5 )" ),
                      pp.getXLabelStrings() );
        List<String> y = pp.getYLabelStrings();
        assertEquals( "0.00", y.get( 0 ) );
        assertEquals( "5.00", y.get( y.size() - 2 ) );
        assertEquals( "y ( x10^3 )", y.get( y.size() - 1 ) );

        // The notes go when a later range needs no scaling, and change with the scaling.
        Gui.applyGrid( mw, "0", "10", "5", "1", "0", "2000000", "1000000", "500000" );
        // x from 0 to 10 in steps of 5 gives three labels, so index 3 is the bare title with no
        // scale note.
        assertEquals( "x", pp.getXLabelStrings().get( 3 ) );
        y = pp.getYLabelStrings();
        // y up to 2000000 is now divided by 10^6.
        assertEquals( "y ( /10^6 )", y.get( y.size() - 1 ) );
    }

    @Test
    void aRepaintFromTheParentDrawsThePlotInPlace() throws Exception
    {
        MainWindow mw = Gui.start();
        Gui.applyGrid( mw );
        PlotPanel pp = mw.getPlotPanel();
        BufferedImage alone = Gui.paint( pp );
        // Paints the parent panel; the region at the plot panel's offset must match the panel
        // painted alone.
        BufferedImage whole = Gui.paint( pp.getPanel() );
        int x0 = pp.getX(), y0 = pp.getY();
        for( int x = 0; x < alone.getWidth(); x++ )
            for( int y = 0; y < alone.getHeight(); y++ )
                assertEquals( alone.getRGB( x, y ), whole.getRGB( x0 + x, y0 + y ),
                              "pixel " + x + "," + y );
    }
}

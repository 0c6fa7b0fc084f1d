/*
 * Runs a modal dialog that edits a GridDefinition in place. getGridDefinition shows the dialog and
 * blocks until a button hides it; actionPerformed, which GridDefPanel registers on both buttons,
 * decides when to hide it. Apply calls apply(), which parses and checks all eight numbers and
 * writes them to the GridDefinition only when every check passes; only then is the dialog hidden
 * with doApply set. The caller therefore gets back the same GridDefinition object, now updated, or
 * null when Dismiss closed the dialog.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class GridDefinitionDialog extends JDialog implements ActionListener
{
    /**
     * doApply records whether the dialog was hidden by a successful Apply; applyError is set by
     * every apply() call and read right after it.
     */
    private boolean doApply, applyError;
    private MainWindow mw;
    private GridDefinition gd;
    private GridDefPanel gdp;
    private JButton applyB, dismissB;

    public GridDefinitionDialog( MainWindow mw, GridDefinition gd )
    {
        // The third argument makes the dialog modal, which is what lets getGridDefinition block
        // inside setVisible.
        super( mw, "Define Grid", true );

        this.mw = mw;
        this.gd = gd;
        // The panel receives this dialog so it can make Apply the default button and register this
        // object as the listener for both buttons.
        gdp = new GridDefPanel( gd, this );
        applyB = gdp.getApplyButton();
        dismissB = gdp.getDismissButton();
        getContentPane().add( gdp );
    }

    public GridDefPanel getGridDefPanel()
    {
        return gdp;
    }

    public GridDefinition getGridDefinition()
    {
        /*
         * Display the dialog window.
         */
        Point mwp = mw.getLocationOnScreen();
        // Places the dialog 50 pixels right and down from the main window's top left corner;
        // getLocationOnScreen requires the main window to be showing.
        setLocation( mwp.x + 50, mwp.y + 50 );
        pack();
        // Because the dialog is modal, this call returns only after the dialog is hidden, as
        // actionPerformed does.
        setVisible( true );

        if( doApply == true )
            return gd;
        else
            return null;
    }

    public void actionPerformed( ActionEvent e )
    {
        JButton source = (JButton)e.getSource();

        if( source == applyB )
        {
            apply();
            // When a check fails, the dialog stays open with the user's text intact, so the user
            // can correct it and press Apply again.
            if( !applyError )
            {
                doApply = true;
                setVisible( false );
            }
        }
        else if( source == dismissB )
        {
            doApply = false;
            setVisible( false );
        }
    }

    /**
     * Parses, then validates, then stores. Each failure shows one message, sets applyError and
     * returns before any setter runs, so the GridDefinition is never left partly updated. For
     * example, xMin 0, xMax 10 and xStep 12 all parse, but the third x check fails because 12
     * exceeds the range of 10.
     */
    private void apply()
    {
        double xMin = 0.0,
               xMax = 0.0,
               xStep = 0.0,
               xTick = 0.0,
               yMin = 0.0,
               yMax = 0.0,
               yStep = 0.0,
               yTick = 0.0;
        String input = null,
               xLabel = null,
               yLabel = null;

        try
        {
            // input is reassigned before each parse, so when a parse throws it still holds the
            // offending text for the message; an empty field also throws and is reported as empty
            // quotes.
            input = gdp.getXMinField().getText();
            xMin = Double.parseDouble( input );
            input = gdp.getXMaxField().getText();
            xMax = Double.parseDouble( input );
            input = gdp.getXStepField().getText();
            xStep = Double.parseDouble( input );
            input = gdp.getXTickField().getText();
            xTick = Double.parseDouble( input );
            input = gdp.getYMinField().getText();
            yMin = Double.parseDouble( input );
            input = gdp.getYMaxField().getText();
            yMax = Double.parseDouble( input );
            input = gdp.getYStepField().getText();
            yStep = Double.parseDouble( input );
            input = gdp.getYTickField().getText();
            yTick = Double.parseDouble( input );
        }
        catch( NumberFormatException nfe )
        {
            parseError( input );
            applyError = true;
            return;
        }

        // Titles are taken as typed with no checks, so an empty field is stored as an empty
        // string.
        xLabel = gdp.getXLabelField().getText();
        yLabel = gdp.getYLabelField().getText();

        double xRange = xMax - xMin,
               yRange = yMax - yMin;

        /*
         * Test the validity of the input quantities.
         */
        if( !(xMin < xMax) )
        {
            // Each test is the negation of its rule, so a NaN typed into any numeric field
            // compares false, fails the rule and is rejected.
            error( "xMin < xMax must hold." );
            applyError = true;
            return;
        }

        if( !(xStep > 0.0) )
        {
            error( "xStep > 0.0 must hold." );
            applyError = true;
            return;
        }

        if( !(xStep <= xRange) )
        {
            error( "xStep <= ( xMax - xMin ) must hold." );
            applyError = true;
            return;
        }

        if( !(xTick <= xStep) )
        {
            error( "xTick <= xStep must hold." );
            applyError = true;
            return;
        }

        if( !(yMin < yMax) )
        {
            error( "yMin < yMax must hold." );
            applyError = true;
            return;
        }

        if( !(yStep > 0.0) )
        {
            error( "yStep > 0.0 must hold." );
            applyError = true;
            return;
        }

        if( !(yStep <= yRange) )
        {
            error( "yStep <= ( yMax - yMin ) must hold." );
            applyError = true;
            return;
        }

        if( !(yTick <= yStep) )
        {
            error( "yTick <= yStep must hold." );
            applyError = true;
            return;
        }

        // This point is reached only after all eight checks have passed.
        applyError = false;

        /*
         * Input quantities are valid, now, set the values in the GridDefinition
         * object.
         */
        gd.setXMin( xMin );
        gd.setXMax( xMax );
        gd.setXStep( xStep );
        gd.setXTick( xTick );
        gd.setYMin( yMin );
        gd.setYMax( yMax );
        gd.setYStep( yStep );
        gd.setYTick( yTick );
        gd.setXLabel( xLabel );
        gd.setYLabel( yLabel );
    }

    private void error( String errorText )
    {
        JOptionPane.showMessageDialog( this, errorText, "Error",
                                       JOptionPane.INFORMATION_MESSAGE );
    }

    private void parseError( String bogusInput )
    {
        // The platform line separator splits the message into a heading line and a detail line.
        String newline = System.lineSeparator();

        JOptionPane.showMessageDialog( this,
                                       "Define Grid:"
                                       + newline
                                       + "Cannot convert input field \""
                                       + bogusInput
                                       + "\" to a valid double.",
                                       "Parse Error",
                                       JOptionPane.INFORMATION_MESSAGE );
    }
}

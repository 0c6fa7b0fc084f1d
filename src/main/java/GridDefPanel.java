/*
 * Builds the form for editing a plot grid: ten text fields for the x and y axis bounds, steps,
 * ticks and titles, prefilled from a GridDefinition, plus Apply and Dismiss buttons. Both buttons
 * report to the GridDefinitionDialog passed in, which reads the fields back through the getters
 * when Apply is pressed. The panel keeps no edited values of its own and never writes to the
 * GridDefinition. The constructor creates and fills every field first and then calls layoutPanel,
 * which places them on a four-column GridBagLayout: x labels and fields on the left, y labels and
 * fields on the right, the two title fields below spanning the three right columns, and the
 * buttons last.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GridDefPanel extends JPanel {

    /**
     * Both buttons share one ActionListener, the dialog, which tells them apart by comparing the
     * event source with the references returned by getApplyButton and getDismissButton.
     */
    private JButton applyB = new JButton( "Apply" ),
                    dismissB;

    /**
     * Per axis, the four numeric fields are 10 columns wide and right-aligned, and the title field
     * is 80 columns wide and left-aligned.
     */
    private JTextField xMinF, xMaxF, xStepF, xTickF, xLabelF,
                       yMinF, yMaxF, yStepF, yTickF, yLabelF;

    public GridDefPanel( GridDefinition gd, GridDefinitionDialog gdd )
    {
        // Making Apply the root pane's default button means pressing Enter in any field fires it,
        // so Enter runs the dialog's parse and validation just as a click does.
        applyB.setDefaultCapable( true );
        gdd.getRootPane().setDefaultButton( applyB );
        applyB.addActionListener( gdd );

        dismissB = new JButton( "Dismiss (alt+Z)" );
        // Alt+Z presses Dismiss, matching the hint in the button text.
        dismissB.setMnemonic( KeyEvent.VK_Z );
        dismissB.addActionListener( gdd );

        // One monospaced font is shared by all ten fields so the digits line up in the
        // right-aligned numeric fields.
        Font f = new Font( Font.MONOSPACED, Font.PLAIN, 12 );
        xMinF = new JTextField( 10 );
        xMinF.setFont( f );
        xMinF.setHorizontalAlignment( JTextField.RIGHT );
        xMaxF = new JTextField( 10 );
        xMaxF.setFont( f );
        xMaxF.setHorizontalAlignment( JTextField.RIGHT );
        xStepF = new JTextField( 10 );
        xStepF.setFont( f );
        xStepF.setHorizontalAlignment( JTextField.RIGHT );
        xTickF = new JTextField( 10 );
        xTickF.setFont( f );
        xTickF.setHorizontalAlignment( JTextField.RIGHT );
        xLabelF = new JTextField( 80 );
        xLabelF.setFont( f );
        xLabelF.setHorizontalAlignment( JTextField.LEFT );
        yMinF = new JTextField( 10 );
        yMinF.setFont( f );
        yMinF.setHorizontalAlignment( JTextField.RIGHT );
        yMaxF = new JTextField( 10 );
        yMaxF.setFont( f );
        yMaxF.setHorizontalAlignment( JTextField.RIGHT );
        yStepF = new JTextField( 10 );
        yStepF.setFont( f );
        yStepF.setHorizontalAlignment( JTextField.RIGHT );
        yTickF = new JTextField( 10 );
        yTickF.setFont( f );
        yTickF.setHorizontalAlignment( JTextField.RIGHT );
        yLabelF = new JTextField( 80 );
        yLabelF.setFont( f );
        yLabelF.setHorizontalAlignment( JTextField.LEFT );

        // Double.toString always writes a decimal point or an exponent, so a minimum of -10 shows
        // as -10.0 and a bound of 100000000 shows as 1.0E8; Double.parseDouble in the dialog reads
        // either form back unchanged.
        xMinF.setText( Double.toString( gd.getXMin() ) );
        xMaxF.setText( Double.toString( gd.getXMax() ) );
        xStepF.setText( Double.toString( gd.getXStep() ) );
        xTickF.setText( Double.toString( gd.getXTick() ) );
        xLabelF.setText( gd.getXLabel() );
        yMinF.setText( Double.toString( gd.getYMin() ) );
        yMaxF.setText( Double.toString( gd.getYMax() ) );
        yStepF.setText( Double.toString( gd.getYStep() ) );
        yTickF.setText( Double.toString( gd.getYTick() ) );
        yLabelF.setText( gd.getYLabel() );

        // Layout must come after the fields are created, because layoutPanel places the instance
        // fields directly.
        layoutPanel();
    }

    public JButton getApplyButton()
    {
        return applyB;
    }

    public JButton getDismissButton()
    {
        return dismissB;
    }

    /**
     * These return the live components, so whatever the user has typed since construction is what
     * the dialog parses.
     */
    public JTextField getXMinField()
    {
        return xMinF;
    }

    public JTextField getXMaxField()
    {
        return xMaxF;
    }

    public JTextField getXStepField()
    {
        return xStepF;
    }

    public JTextField getXTickField()
    {
        return xTickF;
    }

    public JTextField getXLabelField()
    {
        return xLabelF;
    }

    public JTextField getYMinField()
    {
        return yMinF;
    }

    public JTextField getYMaxField()
    {
        return yMaxF;
    }

    public JTextField getYStepField()
    {
        return yStepF;
    }

    public JTextField getYTickField()
    {
        return yTickF;
    }

    public JTextField getYLabelField()
    {
        return yLabelF;
    }

    /**
     * Places everything on an 8-row grid: row 0 the title, rows 1 to 4 the numeric fields for each
     * axis, rows 5 and 6 the two title fields, and row 7 the buttons. Column 0 holds the x labels
     * and the two title labels, column 1 the x fields, column 2 the y labels and column 3 the y
     * fields.
     */
    private void layoutPanel()
    {
        /*
         * Colors and fonts.
         */
        Font f = new Font( Font.SANS_SERIF, Font.PLAIN, 14 );
        // Color(int) reads packed RGB, so 0x7700 sets only green to 0x77 and 0x77 sets only blue,
        // giving a dark green title and dark blue labels.
        Color messageColor = new Color( 0x7700 ),
              labelColor = new Color( 0x77 );

        /*
         * Define some "title".
         */
        JLabel messageLabel = new JLabel( "Grid Definition" );
        messageLabel.setFont( f );
        messageLabel.setForeground( messageColor );

        /*
         * Horizontal axis labels.
         */
        String [] labels = { "xMin:", "xMax:", "xStep:", "xTick:",
                             "xLabel:", "yLabel:" };
        // Entries 4 and 5 are the two title labels; they go in column 0 at rows 5 and 6, next to
        // the wide title fields.
        JLabel [] labelF = new JLabel[ labels.length ];

        for( int i = 0; i < labels.length; i++ )
        {
            labelF[i] = new JLabel( labels[i] );
            labelF[i].setFont( f );
            labelF[i].setForeground( labelColor );
        }

        /*
         * Vertical axis labels.
         */
        labels = new String[] { "yMin:", "yMax:", "yStep:", "yTick:" };
        // Reusing the labels variable for the y names is harmless because labelF already holds its
        // JLabel objects.
        JLabel [] vertLabelF = new JLabel[ labels.length ];

        for( int i = 0; i < labels.length; i++ )
        {
            vertLabelF[i] = new JLabel( labels[i] );
            vertLabelF[i].setFont( f );
            vertLabelF[i].setForeground( labelColor );
        }


        /*
         * Don't forget the text fields.
         */
        JTextField [] horTextF = new JTextField[ 4 ];

        // These arrays only gather the fields for placement below; index 0 goes to grid row 1,
        // index 1 to row 2, and so on.
        horTextF[0] = xMinF;
        horTextF[1] = xMaxF;
        horTextF[2] = xStepF;
        horTextF[3] = xTickF;

        JTextField [] vertTextF = new JTextField[ 4 ];

        vertTextF[0] = yMinF;
        vertTextF[1] = yMaxF;
        vertTextF[2] = yStepF;
        vertTextF[3] = yTickF;

        JTextField [] textF = new JTextField[ 2 ];

        textF[0] = xLabelF;
        textF[1] = yLabelF;

        /*
         * Define the layout for the main panel.
         */
        GridBagLayout gbl = new GridBagLayout();
        // Each setConstraints call below stores the cell's constraints in gbl before the matching
        // add, and they take effect only because gbl is the layout installed here.
        setLayout( gbl );

        // With a fill of NONE every component keeps its preferred size
        // and the weights only share out spare space. Every weightx of 1.0 below sits on a cell
        // that ends in column 3. GridBagLayout therefore gives all spare width to that column and
        // keeps the left columns packed.
        int fill = GridBagConstraints.NONE,
            ipadx = 2,
            ipady = 2;
        // Every cell gets 2 pixels of inset on each side unless insets is replaced below; each
        // replacement holds for all following cells until the next one.
        Insets insets = new Insets( 2, 2, 2, 2 );

        // The title spans all four columns and takes half of any spare height through weighty 0.5;
        // anchored SOUTHWEST, it sits at the bottom left of row 0, just above the form.
        gbl.setConstraints( messageLabel, new GridBagConstraints( 0, 0,
                            4, 1, 1.0, 0.5,
                            GridBagConstraints.SOUTHWEST,
                            fill, insets, ipadx, ipady ) );
        add( messageLabel );

        // The x labels are anchored EAST so they sit against their fields in column 1.
        gbl.setConstraints( labelF[0], new GridBagConstraints( 0, 1,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[0] );

        gbl.setConstraints( labelF[1], new GridBagConstraints( 0, 2,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[1] );

        gbl.setConstraints( labelF[2], new GridBagConstraints( 0, 3,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[2] );

        gbl.setConstraints( labelF[3], new GridBagConstraints( 0, 4,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[3] );

        gbl.setConstraints( labelF[4], new GridBagConstraints( 0, 5,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[4] );

        gbl.setConstraints( labelF[5], new GridBagConstraints( 0, 6,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( labelF[5] );

        /*
         * Separate the horizontal axis labels from the text fields.
         */
        insets = new Insets( 2, 2, 2, 10 );

        // The 10-pixel right inset set just above applies to these four x fields only, widening
        // the gap between them and the y labels in column 2.
        gbl.setConstraints( horTextF[0], new GridBagConstraints( 1, 1,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( horTextF[0] );

        gbl.setConstraints( horTextF[1], new GridBagConstraints( 1, 2,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( horTextF[1] );

        gbl.setConstraints( horTextF[2], new GridBagConstraints( 1, 3,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( horTextF[2] );

        gbl.setConstraints( horTextF[3], new GridBagConstraints( 1, 4,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( horTextF[3] );

        // All cells from here on, except the buttons, return to 2-pixel insets.
        insets = new Insets( 2, 2, 2, 2 );

        // The y labels are anchored EAST in column 2 so they meet the y fields in column 3.
        gbl.setConstraints( vertLabelF[0], new GridBagConstraints( 2, 1,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( vertLabelF[0] );

        gbl.setConstraints( vertLabelF[1], new GridBagConstraints( 2, 2,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( vertLabelF[1] );

        gbl.setConstraints( vertLabelF[2], new GridBagConstraints( 2, 3,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( vertLabelF[2] );

        gbl.setConstraints( vertLabelF[3], new GridBagConstraints( 2, 4,
                            1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST,
                            fill, insets, ipadx, ipady ) );
        add( vertLabelF[3] );

        /*
         * Fill out the vertical axis text fields.
         */
        gbl.setConstraints( vertTextF[0], new GridBagConstraints( 3, 1,
                            1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( vertTextF[0] );

        gbl.setConstraints( vertTextF[1], new GridBagConstraints( 3, 2,
                            1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( vertTextF[1] );

        gbl.setConstraints( vertTextF[2], new GridBagConstraints( 3, 3,
                            1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( vertTextF[2] );

        gbl.setConstraints( vertTextF[3], new GridBagConstraints( 3, 4,
                            1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( vertTextF[3] );

        /*
         * Fill out the text fields for the axes labels.
         */
        gbl.setConstraints( textF[0], new GridBagConstraints( 1, 5,
                            3, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        // These fields span columns 1 to 3, and any width they need beyond columns 1 and 2 goes to
        // column 3, the column that carries weight.
        add( textF[0] );

        gbl.setConstraints( textF[1], new GridBagConstraints( 1, 6,
                            3, 1, 1.0, 0.0,
                            GridBagConstraints.WEST,
                            fill, insets, ipadx, ipady ) );
        add( textF[1] );

        /*
         * Finally, the Apply and Dismiss buttons.
         */
        insets = new Insets( 20, 2, 10, 2 );

        // Apply in column 1 and Dismiss from column 2 share row 7, with 20 pixels above and 10
        // below. Weighty 0.5 matches the title's, so spare height is split evenly above and below
        // the form, and the NORTH anchors keep both buttons at the top of their row.
        gbl.setConstraints( applyB, new GridBagConstraints( 1, 7,
                            1, 1, 0.0, 0.5,
                            GridBagConstraints.NORTHEAST,
                            fill, insets, ipadx, ipady ) );
        add( applyB );

        // Dismiss spans columns 2 and 3 and is anchored NORTHWEST, so it sits beside Apply, which
        // is anchored NORTHEAST against the same column boundary.
        gbl.setConstraints( dismissB, new GridBagConstraints( 2, 7,
                            2, 1, 1.0, 0.5,
                            GridBagConstraints.NORTHWEST,
                            fill, insets, ipadx, ipady ) );
        add( dismissB );
    }
}

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

//********************************************************************
// Definition of the Class
//********************************************************************
public class LineStylePanel extends JPanel {
    /**
     * Width in pixels shared by all three strokes, so the styles differ only in pattern.
     */
    private static final float WIDTH = 3.0f;  // Line width

    private BasicStroke solid;  // Solid line
    private BasicStroke dash;  // Dash line
    private BasicStroke dot;  // Dot line

    private int color;  // Line color


    //******************************************************************
    // Constructors
    //******************************************************************
    // METHOD DESCRIPTION: Initializes the panel.
    // METHOD PSEUDO CODE:
    //                 Set a preferred size for the panel
    //                 Initialize the strokes
    //                 Set the variable color to the color taken as an input

    public LineStylePanel(int color) {
        // The 86x86 size holds the three lines drawn in paintComponent: x from 0 to 81, y up to 77
        // plus half the width.
        setPreferredSize(new Dimension(86, 86));
        initStrokes();
        this.color = color;
    }


    //******************************************************************
    // Accessor
    //******************************************************************
    // METHOD DESCRIPTION: Sets the line color.
    // METHOD PSEUDO CODE:
    //                 Set the variable color to the color taken as an input

    public void setColor(int color) {
        this.color = color;
    }


    //******************************************************************
    // Overridden Methods
    //******************************************************************
    // METHOD DESCRIPTION: Display line styles in panel.
    // METHOD PSEUDO CODE:
    //                 Set the array ys with evenly spaced points
    //                 Set the Graphic 2D with the graphics passed and a cast
    //                 Set the paint color for the 2D object
    //                 Set the solid stroke and draw a line at ys[0]
    //                 Set the dash stroke and draw a line at ys[1]
    //                 Set the dot stroke and draw a line at ys[2]

    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Rows are 32 pixels apart, one per button in LineChooserPanel: solid, dash, then dot.
        float ys[] = {13.0f, 45.0f, 77.0f};
        Graphics2D g2d = (Graphics2D) g;
        // color is read as 0xRRGGBB, and any alpha bits are ignored.
        g2d.setPaint(new Color(color));

        g2d.setStroke(solid);
        g2d.draw(new Line2D.Float(0.0f, ys[0], 81.0f, ys[0]));

        g2d.setStroke(dash);
        g2d.draw(new Line2D.Float(0.0f, ys[1], 81.0f, ys[1]));

        g2d.setStroke(dot);
        g2d.draw(new Line2D.Float(0.0f, ys[2], 81.0f, ys[2]));
    }//public void paintComponent(


    //******************************************************************
    // Private Methods
    //******************************************************************
    // METHOD DESCRIPTION: Initializes stroke attributes.
    // METHOD PSEUDO CODE:
    //                 Make a float array for dash properties
    //                 Make a float array for dot properties
    //                 Make a stroke for solid lines with width and other 2D objects
    //                 Make a stroke for dashed lines with width and other 2D objects
    //                 Make a stroke for dotted lines with width and other 2D objects

    private void initStrokes() {
        // Dash is 9 on and 3 off, and dot is 3 on and 3 off, both starting at phase 0.
        float dashes[] = {9.0f, 3.0f};
        float dots[] = {3.0f, 3.0f};

        // CAP_BUTT keeps each segment at its exact length; square or round caps would lengthen
        // dashes and close the gaps.
        solid = new BasicStroke(WIDTH,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER);
        // The miter limit must be at least 1 or BasicStroke throws. On straight lines it has no
        // effect.
        dash = new BasicStroke(WIDTH,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                2.0f,
                dashes, 0.0f);
        dot = new BasicStroke(WIDTH,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                2.0f,
                dots, 0.0f);
    }//private void initStrokes(
}//public class LineStylePanel

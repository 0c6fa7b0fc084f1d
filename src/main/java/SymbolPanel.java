/*
 * Paints one of five filled, outlined shapes, selected by the type constants 0 to 4, in a 44×32
 * component. The constructor fixes the shape, the line and fill colours from packed RGB ints, and
 * a 3-pixel stroke with round caps and joins. On each repaint, paintComponent picks the matching
 * draw method. Each draw method builds its shape in a 26-unit box, shifts it by X_OFFSET and
 * Y_OFFSET, fills it, then strokes it. A type outside 0 to 4 paints only the background.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class SymbolPanel extends JPanel {

    public static final int CIRCLE = 0;
    public static final int SQUARE = 1;
    public static final int DIAMOND = 2;
    public static final int TRIANGLE = 3;
    public static final int INV_TRIANGLE = 4;
    
    /**
     * These offsets centre the 26-wide box horizontally (9 + 26 + 9 = 44) and leave 2 pixels above
     * it. The 3-pixel stroke reaches 1.5 past each edge, so the top stays at y = 0.5, still inside
     * the panel.
     */
    private static final float X_OFFSET = 9;
    private static final float Y_OFFSET = 2;

    private int type;
    
    /**
     * These are package-private, so same-package code can replace them, and paintComponent uses
     * the new values on the next repaint.
     */
    Color lineColor;
    Color fillColor;
    private BasicStroke stroke;
    
    public SymbolPanel(int what, int lc, int fc){
        type = what;
        // new Color(int) takes the low 24 bits as RGB and makes the colour fully opaque.
        lineColor = new Color(lc);
        fillColor = new Color(fc);
        setPreferredSize(new Dimension(44, 32));
        stroke = new BasicStroke(3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }
    
    public int getType(){
        return type;
    }
    
    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setStroke(stroke);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                RenderingHints.VALUE_ANTIALIAS_ON);
        if(type == CIRCLE){
            drawCircle(g2);
        }
        else if(type == SQUARE){
            drawSquare(g2);
        }
        else if(type == DIAMOND){
            drawDiamond(g2);
        }
        else if(type == TRIANGLE){
            drawTriangle(g2);
        }
        else if(type == INV_TRIANGLE){
            drawInvTriangle(g2);
        }
    }
    
    private void drawCircle(Graphics2D g2){
        Ellipse2D.Float e = new Ellipse2D.Float(X_OFFSET, Y_OFFSET, 26, 26);
        // Filling before drawing lets the stroke cover the fill's edge, so the outline is never
        // hidden.
        g2.setPaint(fillColor);
        g2.fill(e);
        g2.setPaint(lineColor);
        g2.draw(e);
    }
    
    private void drawSquare(Graphics2D g2){
        Rectangle2D.Float r = new Rectangle2D.Float(X_OFFSET, Y_OFFSET, 26, 26);
        g2.setPaint(fillColor);
        g2.fill(r);
        g2.setPaint(lineColor);
        g2.draw(r);
    }
    
    private void drawDiamond(Graphics2D g2){
        // The vertices are the midpoints of the top, left, bottom and right sides of the 26×26
        // box.
        float[] x = {13, 00, 13, 26};
        float[] y = {00, 13, 26, 13};
        for(int i = 0; i < 4; i++){
            x[i] += X_OFFSET;
            y[i] += Y_OFFSET;
        }
        Path2D.Float d = new Path2D.Float();
        d.moveTo(x[0], y[0]);
        for(int i = 1; i < 4; i++){
            d.lineTo(x[i], y[i]);
        }
        d.closePath();
        g2.setPaint(fillColor);
        g2.fill(d);
        g2.setPaint(lineColor);
        g2.draw(d);
    }
    
    private void drawTriangle(Graphics2D g2){
        float[] x = {13, 00, 26};
        // 22.517 is 26 × √3 / 2 rounded, so all three sides measure 26 and the triangle is
        // equilateral.
        float[] y = {00, 22.517f, 22.517f};
        for(int i = 0; i < 3; i++){
            x[i] += X_OFFSET;
            y[i] += Y_OFFSET;
        }
        Path2D.Float t = new Path2D.Float();
        t.moveTo(x[0], y[0]);
        for(int i = 1; i < 3; i++){
            t.lineTo(x[i], y[i]);
        }
        t.closePath();
        g2.setPaint(fillColor);
        g2.fill(t);
        g2.setPaint(lineColor);
        g2.draw(t);
    } 
    
    private void drawInvTriangle(Graphics2D g2){
        float[] x = {13, 26, 00};
        // 3.483 is 26 − 22.517, so this is the upward triangle flipped: the apex sits at the box
        // bottom and the base at y = 3.483.
        float[] y = {26, 3.483f, 3.483f};
        for(int i = 0; i < 3; i++){
            x[i] += X_OFFSET;
            y[i] += Y_OFFSET;
        }
        Path2D.Float t = new Path2D.Float();
        t.moveTo(x[0], y[0]);
        for(int i = 1; i < 3; i++){
            t.lineTo(x[i], y[i]);
        }
        t.closePath();
        g2.setPaint(fillColor);
        g2.fill(t);
        g2.setPaint(lineColor);
        g2.draw(t);
    }

}

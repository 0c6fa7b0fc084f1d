/**
 * Converts plot coordinates to screen pixels, and screen pixels to SVG page units. The constructor
 * builds an affine map with zero shear that sends xmin..xmax to x 70..370 and ymin..ymax to y
 * 340..40, flipping y so that larger values rise. For example, x = xmin gives 70 − xs·xmin +
 * xs·xmin = 70. screenToPage multiplies both coordinates by SVG_PAGE_SIZE / PlotPanel.SIZE with no
 * offset, and plotToPage applies the two steps in order. Equal min and max values divide by zero,
 * giving infinite or NaN factors.
 */
public class Transform {
    
    public static final double SVG_PAGE_SIZE = 630.0;
    
    private double xScale;
    private double xShear;
    private double xOffset;
    private double yShear;
    private double yScale;
    private double yOffset;
    
    private double scale;
    
    public Transform(double xmin, double xmax, double ymin, double ymax){
        initPlotToScreen(xmin, xmax, ymin, ymax);
        initScreenToPage();
    }
    
    public DoublePair plotToScreen(DoublePair dp){
        double x = dp.getD1();
        double y = dp.getD2();
        double xPrime = (xScale * x) + (xShear * y) + xOffset;
        double yPrime = (yShear * x) + (yScale * y) + yOffset;
        return new DoublePair(xPrime, yPrime);
    }
    
    public DoublePair screenToPage(DoublePair dp){
        double x = dp.getD1();
        double y = dp.getD2();
        // no offset needed
        double xPrime = scale * x;
        double yPrime = scale * y;
        return new DoublePair(xPrime, yPrime);
    }

    public DoublePair plotToPage(DoublePair dp){
        return screenToPage(plotToScreen(dp));
    }    
    
    private void initPlotToScreen(double xmin, double xmax, double ymin, double ymax){
        double xs = 300 / (xmax - xmin);
        double ys = 300 / (ymax - ymin);
        xScale = xs;
        xShear = 0;
        xOffset = 70 - (xs * xmin);
        yShear = 0;
        yScale = - ys;
        yOffset = 40 + (ys * ymax);
    }
    
    private void initScreenToPage(){
        scale = SVG_PAGE_SIZE / PlotPanel.SIZE;
    }
}

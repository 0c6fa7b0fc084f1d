/**
 * An ordered pair of doubles, such as a point in plot, screen or page coordinates.
 */
public class DoublePair {
    
    private double d1;
    private double d2;
    
    public DoublePair(double d1, double d2){
        this.d1 = d1;
        this.d2 = d2;
    }
    
    public double getD1(){
        return d1;
    }
    
    public double getD2(){
        return d2;
    }
}

/**
 * Holds the grid of the plot: the range, label step and tick spacing of each axis, and the axis
 * titles. GridDefinitionDialog checks the values before it sets them.
 */
public class GridDefinition
{
   //---------------------------------------------------------------------------
   //            VARIABLES
   //---------------------------------------------------------------------------

   private double xMin;
   private double xMax;
   private double xStep;
   private double xTick;
   private double yMin;
   private double yMax;
   private double yStep;
   private double yTick;
   private String xLabel;
   private String yLabel;


   //---------------------------------------------------------------------------
   //            CONSTRUCTOR
   //---------------------------------------------------------------------------

   /**
    * GridDefinition() creates the default grid: -10 to 10 on both axes, a label every 5 and a
    * grid line every 1, with the titles "x" and "y".
    */
   public GridDefinition()
   {
      xMin   = -10.0;
      xMax   = 10.0;
      xStep  = 5.0;
      xTick  = 1.0;
      yMin   = -10.0;
      yMax   = 10.0;
      yStep  = 5.0;
      yTick  = 1.0;
      xLabel = "x";
      yLabel = "y";
   }


   //---------------------------------------------------------------------------
   //            METHODS
   //---------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   //
   //  Getter methods
   //---------------------------------------------------------------------------

   public double getXMin()
   {
      return xMin;
   }

   public double getXMax()
   {
      return xMax;
   }

   public double getXStep()
   {
      return xStep;
   }

   public double getXTick()
   {
      return xTick;
   }

   public double getYMin()
   {
      return yMin;
   }

   public double getYMax()
   {
      return yMax;
   }

   public double getYStep()
   {
      return yStep;
   }

   public double getYTick()
   {
      return yTick;
   }

   public String getXLabel()
   {
      return xLabel;
   }

   public String getYLabel()
   {
      return yLabel;
   }

   //---------------------------------------------------------------------------
   //
   //  Setter methods
   //---------------------------------------------------------------------------

   public void setXMin(double xMin)
   {
      this.xMin = xMin;
   }

   public void setXMax(double xMax)
   {
      this.xMax = xMax;
   }

   public void setXStep(double xStep)
   {
      this.xStep = xStep;
   }

   public void setXTick(double xTick)
   {
      this.xTick = xTick;
   }

   public void setYMin(double yMin)
   {
      this.yMin = yMin;
   }

   public void setYMax(double yMax)
   {
      this.yMax = yMax;
   }

   public void setYStep(double yStep)
   {
      this.yStep = yStep;
   }

   public void setYTick(double yTick)
   {
      this.yTick = yTick;
   }

   public void setXLabel(String xLabel)
   {
      this.xLabel = xLabel;
   }

   public void setYLabel(String yLabel)
   {
      this.yLabel = yLabel;
   }
}

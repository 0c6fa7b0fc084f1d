/**
 * Holds every setting for one curve: how its points are defined (rectangular, polar or parametric
 * equation, point list, or file), the sample count and x range, the text for each definition mode,
 * and how the curve is drawn. The constructor gives each field a default, and the getters and
 * setters read or replace single fields with no checks. The integer constants name the codes
 * stored in the int fields. The render, line, symbol, color and fill codes equal the button
 * indices on the settings page, so the dialog stores a selected index directly.
 */
public class CurveDefinition
{
   //---------------------------------------------------------------------------
   //            VARIABLES
   //---------------------------------------------------------------------------
   
   public static final int RECTANGULAR_EQUATION = 0;
   /**
    * Codes for definedVia run from RECTANGULAR_EQUATION = 0 to FILE = 4; the text for every mode
    * is kept whichever one is selected.
    */
   public static final int POLAR_EQUATION       = 1;
   public static final int PARAMETRIC_EQUATIONS = 2;
   public static final int POINTS               = 3;
   public static final int FILE                 = 4;

   /**
    * Codes for renderWith; they are also the indices of the render buttons.
    */
   public static final int LINES_ONLY           = 0;
   public static final int SYMBOLS_ONLY         = 1;
   public static final int LINES_AND_SYMBOLS    = 2;

   /**
    * Codes for lineStyle, in the order of the line chooser's buttons.
    */
   public static final int SOLID                = 0;
   public static final int DASH                 = 1;
   public static final int DOT                  = 2;

   /**
    * Codes for symbol, in the order of the symbol chooser's buttons.
    */
   public static final int CIRCLE               = 0;
   public static final int SQUARE               = 1;
   public static final int DIAMOND              = 2;
   public static final int TRIANGLE             = 3;
   public static final int INVERTED_TRIANGLE    = 4;

   /**
    * Codes for curveColor; these are button indices, not RGB values.
    */
   public static final int BLACK                = 0;
   public static final int RED                  = 1;
   public static final int MAGENTA              = 2;
   public static final int BLUE                 = 3;
   public static final int GREEN                = 4;
   public static final int YELLOW               = 5;
   public static final int ORANGE               = 6;

   /**
    * Codes for symbolFill: 0 fills symbols white, 1 with the curve's own color.
    */
   public static final int FILL_SYMBOLS_WHITE          = 0;
   public static final int FILL_SYMBOLS_CURRENT_COLOR  = 1;

   /**
    * Holds one of the definedVia codes; the setter accepts any int.
    */
   private int    definedVia;
   private int    numPoints;
   private double xMin;
   private double xMax;

   /**
    * The limits of q and t are kept as expression text rather than numbers, so a bound such as
    * "2*pi" can be stored.
    */
   private String  qMin;
   private String  qMax;
   private String  tMin;
   private String  tMax;

   /**
    * One expression or source text per definition mode; all of them are retained, so switching
    * modes keeps earlier entries.
    */
   private String rectangularFunction;
   private String polarFunction;
   private String parametricXFunction;
   private String parametricYFunction;
   private String pointsString;
   private String fileName;

   /**
    * Drawing settings, each an index into its own group of constants.
    */
   private int    renderWith;
   private int    lineStyle;
   private int    symbol;
   private int    curveColor;
   private int    symbolFill;


   //---------------------------------------------------------------------------
   //            CONSTRUCTOR
   //---------------------------------------------------------------------------

   /**
    * CurveDefinition() creates an object of type <code>CurveDefinition</code>
    *                   which is used for storing curve data.
    *
    * @param xMin: the left end-point of the interval on the x-axis for
    *              which points for the curve will be computed.
    * @param xMax: the right end-point of the interval on the x-axis for
    *              which points for the curve will be computed.
    */
   public CurveDefinition(double xMin, double xMax)
   {
      //--- Set x-axis interval

      this.xMin = xMin;
      this.xMax = xMax;

      //--- Defaults

      definedVia          = RECTANGULAR_EQUATION;

      // By default a curve is sampled at 201 points across [xMin, xMax].
      numPoints           = 201;

      // q and t both default to the range 0 to 2*pi.
      qMin                = "0";
      qMax                = "2*pi";
      tMin                = "0";
      tMax                = "2*pi";

      rectangularFunction = "e^x";
      polarFunction       = "45/sqrt(25*(cos_rad(q))^2+81*(sin_rad(q))^2)";
      parametricXFunction = "9*sin_rad(3*t)";
      parametricYFunction = "9*cos_rad(5*t)";
      // The point list is text made of parenthesised x,y pairs.
      pointsString        = "(1,7)(2,5)(3,4)";
      fileName            = "xy_columns.txt";

      // The defaults are all code 0 (lines only, solid, circle, black, white fill), so a new
      // definition opens with the first button of each group as the stored choice.
      renderWith          = LINES_ONLY;
      lineStyle           = SOLID;
      symbol              = CIRCLE;
      curveColor          = BLACK;
      symbolFill          = FILL_SYMBOLS_WHITE;
   }


   //---------------------------------------------------------------------------
   //            METHODS
   //---------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   //
   //  Getter methods
   //---------------------------------------------------------------------------

   public int getDefinedVia()
   {
      return definedVia;
   }

   public int getNumPoints()
   {
      return numPoints;
   }

   public double getXMin()
   {
      return xMin;
   }

   public double getXMax()
   {
      return xMax;
   }



   public String getQMin()
   {
      return qMin;
   }

   public String getQMax()
   {
      return qMax;
   }

   public String getTMin()
   {
      return tMin;
   }

   public String getTMax()
   {
      return tMax;
   }



   public String getRectangularFunction()
   {
      return rectangularFunction;
   }

   public String getPolarFunction()
   {
      return polarFunction;
   }

   public String getParametricXFunction()
   {
      return parametricXFunction;
   }

   public String getParametricYFunction()
   {
      return parametricYFunction;
   }

   public String getPointsString()
   {
      return pointsString;
   }

   public String getFileName()
   {
      return fileName;
   }



   public int getRenderWith()
   {
      return renderWith;
   }

   public int getLineStyle()
   {
      return lineStyle;
   }

   public int getSymbol()
   {
      return symbol;
   }

   public int getCurveColor()
   {
      return curveColor;
   }

   public int getSymbolFill()
   {
      return symbolFill;
   }

   //---------------------------------------------------------------------------
   //
   //  Setter methods
   //---------------------------------------------------------------------------

   public void setDefinedVia(int definedVia)
   {
      this.definedVia = definedVia;
   }

   public void setNumPoints(int numPoints)
   {
      // No range check here; CurveDefinitionDialog.apply rejects counts below 1 before calling
      // this.
      this.numPoints = numPoints;
   }

   public void setXMin(double xMin)
   {
      // xMin and xMax are set independently with no ordering check; apply checks xMin < xMax
      // before setting either.
      this.xMin = xMin;
   }

   public void setXMax(double xMax)
   {
      this.xMax = xMax;
   }



   public void setQMin(String qMin)
   {
      this.qMin = qMin;
   }

   public void setQMax(String qMax)
   {
      this.qMax = qMax;
   }

   public void setTMin(String tMin)
   {
      this.tMin = tMin;
   }

   public void setTMax(String tMax)
   {
      this.tMax = tMax;
   }



   /**
    * Expressions are stored exactly as typed, without parsing.
    */
   public void setRectangularFunction(String s)
   {
      rectangularFunction = s;
   }

   public void setPolarFunction(String s)
   {
      polarFunction = s;
   }

   public void setParametricXFunction(String s)
   {
      parametricXFunction = s;
   }

   public void setParametricYFunction(String s)
   {
      parametricYFunction = s;
   }

   public void setPointsString(String s)
   {
      pointsString  = s;
   }

   public void setFileName(String s)
   {
      fileName = s;
   }



   public void setRenderWith(int renderWith)
   {
      this.renderWith = renderWith;
   }

   public void setLineStyle(int lineStyle)
   {
      this.lineStyle = lineStyle;
   }

   public void setSymbol(int symbol)
   {
      this.symbol = symbol;
   }

   public void setCurveColor(int curveColor)
   {
      this.curveColor = curveColor ;
   }

   public void setSymbolFill(int symbolFill)
   {
      this.symbolFill = symbolFill;
   }
}

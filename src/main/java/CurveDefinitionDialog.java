/*
 * Runs a modal two-page dialog that edits one entry of a CurveDefinition array in place. The
 * constructor builds both pages, links them so each can switch to the other, and shows page one.
 * getCurveDefinition positions, packs and shows the dialog, blocking until actionPerformed hides
 * it. An apply button calls apply, which parses and checks page one's numbers, then copies every
 * field of both pages into the curve object before the dialog may close. A dismiss button closes
 * without changes, and getCurveDefinition then returns null.
 */
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;

public class CurveDefinitionDialog extends JDialog
                                   implements ActionListener
{
   //---------------------------------------------------------------------------
   //            VARIABLES
   //---------------------------------------------------------------------------

   private boolean                doApply;
   /**
    * Each apply call sets applyError, and actionPerformed reads it right after to decide whether
    * to close. doApply records which kind of button closed the dialog; getCurveDefinition reads it
    * once setVisible returns.
    */
   private boolean                applyError;

   /**
    * The main window is the dialog's owner and the reference point for its screen position.
    */
   private MainWindow             mw;
   private int                    curveNo;
   private CurveDefinition[]      cda;

   /**
    * The two pages; the constructor puts page one into the content pane, and page one's switch
    * button replaces itself with page two.
    */
   private CurveDefinitionPanel1  cdp1;
   private CurveDefinitionPanel2  cdp2;

   /**
    * The apply and dismiss buttons of both pages; either page's apply or dismiss has the same
    * effect here.
    */
   private JButton                applyB1;
   private JButton                dismissB1;
   private JButton                applyB2;
   private JButton                dismissB2;


   //---------------------------------------------------------------------------
   //            CONSTRUCTOR
   //---------------------------------------------------------------------------

   public CurveDefinitionDialog(MainWindow mw,
                                int        curveNo,
                                CurveDefinition[] cda)
   {
      //--- Create dialog window

      super(mw,"Define Curve "+Integer.toString(curveNo), true);
      this.mw      = mw;
      this.curveNo = curveNo;
      this.cda     = cda;

      // The content pane and root pane are handed to both pages so they can swap themselves in and
      // set the default button.
      Container c = getContentPane();
      
      JRootPane  rp = getRootPane();

      //--- Create CurveDefinitionPanel's

      cdp1 = new CurveDefinitionPanel1(curveNo,c,rp,this,cda);
      // Both pages are created before either is linked, since each needs a reference to the other.
      cdp2 = new CurveDefinitionPanel2(curveNo,c,rp,this,cda);

      // The links must exist before a page's switch button is pressed, because the switch uses the
      // other page without a null check.
      cdp1.setCurveDefinitionPanel2(cdp2);
      cdp2.setCurveDefinitionPanel1(cdp1);

      //--- Get reference to the buttons of the two switcher panels

      applyB1   = cdp1.getSwitcherPanel().getApplyButton();
      dismissB1 = cdp1.getSwitcherPanel().getDismissButton();

      applyB2   = cdp2.getSwitcherPanel().getApplyButton();
      dismissB2 = cdp2.getSwitcherPanel().getDismissButton();

      // Only page one is added at the start.
      c.add(cdp1);    //make visible
   }


   //---------------------------------------------------------------------------
   //
   //  Getter methods
   //---------------------------------------------------------------------------

   public CurveDefinitionPanel1 getCurveDefinitionPanel1()
   {
      return cdp1;
   }

   public CurveDefinitionPanel2 getCurveDefinitionPanel2()
   {
      return cdp2;
   }


   //---------------------------------------------------------------------------
   //            METHODS
   //---------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   //
   //  getCurveDefinition()
   //---------------------------------------------------------------------------
   public CurveDefinition getCurveDefinition()
   {
      //--- Show dialog

      Point p = mw.getLocationOnScreen();

      // Places the dialog 50 pixels right of and below the main window's corner.
      // getLocationOnScreen throws IllegalComponentStateException if the main window is not
      // showing.
      setLocation(p.x+50,p.y+50);
      pack();
      // The dialog is modal, so this call blocks until actionPerformed hides it.
      setVisible(true);

      if(doApply)
      {
         // Returns the same array element that apply wrote into.
         return cda[curveNo];
      }
      else
      {
         return null;
      }
   }


   //---------------------------------------------------------------------------
   //
   //  actionPerformed()
   //---------------------------------------------------------------------------
   public void actionPerformed(ActionEvent event)
   {
      //--- Get selected button

      JButton evB = (JButton)event.getSource();

      if(evB==applyB1 || evB==applyB2)
      {
         // If apply reports an error, the dialog stays open with the entries untouched so they can
         // be corrected.
         apply();
         if(!applyError)
         {
            doApply = true;
            setVisible(false);
         }
      }
      else if(evB==dismissB1 || evB==dismissB2)
      {
         doApply = false;
         setVisible(false);
      }
   }


   //---------------------------------------------------------------------------
   //
   //  apply()
   //---------------------------------------------------------------------------
   private void apply()
   {
      //--- Get curve definition object

      CurveDefinition cd = cda[curveNo];

      //--- Get content of 'CurveDefPanel1'

      CurveDefPanel1 cdp1 = this.cdp1.getCurveDefPanel1();

      String s = null;
      // s holds the text of the field currently being parsed, so parseError names the one that
      // failed; for example, a point count of "20O" is reported as "20O".
      int    numPoints = -1;
      double xMin      = 0.0;
      double xMax      = 0.0;

      try
      {
         s         = cdp1.getNumPointsField().getText();
         // parseInt rejects decimals and surrounding spaces, so "201.0" or " 201" fail here and go
         // to parseError.
         numPoints = Integer.parseInt(s);
         s         = cdp1.getXMinField().getText();
         xMin      = Double.parseDouble(s);
         s         = cdp1.getXMaxField().getText();
         xMax      = Double.parseDouble(s);
      }
      catch(NumberFormatException e)
      {
         parseError(s);  applyError = true;  return;
      }

      //--- Input check

      if(!(numPoints > 0))
      {
         // For example, a count of 0 or -5 is rejected here with nothing written to the curve.
         error("In \"Plot curve with "
              +"\"numPoints\" points.\""
              +" numPoints > 0 must hold.");  applyError = true;  return;
      }
      else if(!(xMin < xMax))
      {
         // Equal bounds such as 2 and 2 fail this test. "NaN" parses as a double but also fails,
         // since any comparison with NaN is false.
         error("xMin < xMax must hold.");  applyError = true;  return;
      }

      //--- Fill 'cd' with data

      cd.setDefinedVia(cdp1.getRadioButtons().getSelectedButtonIndex());
      // Nothing is written to cd until both checks pass, so a rejected apply leaves the curve
      // unchanged.
      cd.setNumPoints(numPoints);
      cd.setXMin(xMin);
      cd.setXMax(xMax);

      // The expression, point list and file name fields are stored as raw text without checks, and
      // those of every mode are saved, not only the selected mode's.
      cd.setRectangularFunction(cdp1.getRectangularEquationField().getText());

      cd.setQMin(cdp1.getQMinField().getText());
      cd.setQMax(cdp1.getQMaxField().getText());
      cd.setPolarFunction(cdp1.getPolarEquationField().getText());

      cd.setTMin(cdp1.getTMinField().getText());
      cd.setTMax(cdp1.getTMaxField().getText());
      cd.setParametricXFunction(cdp1.getXParametricField().getText());
      cd.setParametricYFunction(cdp1.getYParametricField().getText());

      cd.setPointsString(cdp1.getPointListField().getText());

      cd.setFileName(cdp1.getFileNameField().getText());

      //--- Get content of 'CurveDefPanel2'

      CurveDefPanel2 cdp2 = this.cdp2.getCurveDefPanel2();

      // Each group's selected index is stored as the code itself, which relies on the button order
      // matching the constants in CurveDefinition.
      cd.setRenderWith(cdp2.getRenderRadioButtons().getSelectedButtonIndex());

      cd.setLineStyle(cdp2.getLineStyleRadioButtons().getSelectedButtonIndex());

      cd.setSymbol(cdp2.getSymbolRadioButtons().getSelectedButtonIndex());
      cd.setCurveColor(cdp2.getColorRadioButtons().getSelectedButtonIndex());

      cd.setSymbolFill(cdp2.getFillRadioButtons().getSelectedButtonIndex());

      //--- Store

      cda[curveNo] = cd;    //optional

      //--- Done

      applyError = false;
   }


   //---------------------------------------------------------------------------
   //
   //  error()
   //---------------------------------------------------------------------------
   private void error(String s)
   {
      // The dialog is the parent, so the message appears over it; it is shown with the information
      // icon.
      JOptionPane.showMessageDialog(this,s,"Error",JOptionPane.INFORMATION_MESSAGE);
   }


   //---------------------------------------------------------------------------
   //
   //  parseError()
   //---------------------------------------------------------------------------
   private void parseError(String s)
   {
      // The platform line separator puts the curve number and the failing text on separate lines.
      String nl = System.lineSeparator();

      JOptionPane.showMessageDialog(this,
      "Define Curve "+Integer.toString(curveNo)+":"+nl+
      "Cannot parse input field \""+s+"\".","Parse Error",
      JOptionPane.INFORMATION_MESSAGE);
   }
   
}

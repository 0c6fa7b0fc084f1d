/*
 * Builds the second page of a curve's settings: how the curve is rendered, plus its line style,
 * symbol, color and symbol fill. The constructor reads the stored codes from one CurveDefinition.
 * In each button group it leaves only the button matching the stored code disabled, and it greys
 * out whole groups that the stored render mode does not use. It wires the three render buttons to
 * actionPerformed and lays everything out on a GridBagLayout. CurveDefinitionDialog later reads
 * each group's selected index through the getters, so button order must match the integer codes in
 * CurveDefinition.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Listens only to the three render buttons; the line, symbol, color and fill buttons get no
 * listener from this class.
 */
public class CurveDefPanel2 extends JPanel
                            implements ActionListener
{
   //---------------------------------------------------------------------------
   //            VARIABLES
   //---------------------------------------------------------------------------

   private LineChooserPanel   lcp;
   /**
    * The three chooser panels are created in the constructor and also placed into this panel's
    * grid by doLayout.
    */
   private SymbolChooserPanel scp;
   private ColorChooserPanel  ccp;

   /**
    * Groups wrapping the button arrays; scprb and lcprb are the groups of the symbol and line
    * chooser panels, cached so actionPerformed can switch them on and off.
    */
   private RadioButtons       renderRb;
   private RadioButtons       fillRb;
   private RadioButtons       scprb;
   private RadioButtons       lcprb;

   /**
    * Render buttons in code order: index 0 lines only, 1 symbols only, 2 lines and symbols,
    * matching LINES_ONLY to LINES_AND_SYMBOLS and the labels placed beside them.
    */
   JButton[]                  render;
   /**
    * Fill buttons: index 0 white, index 1 current color, matching FILL_SYMBOLS_WHITE and
    * FILL_SYMBOLS_CURRENT_COLOR.
    */
   JButton[]                  fill;


   //---------------------------------------------------------------------------
   //            CONSTRUCTOR
   //---------------------------------------------------------------------------

   public CurveDefPanel2(int curveNo, CurveDefinition[] cda)
   {
      //--- Buttons

      String[] bLabels = {"F","G","H"};
      // The mnemonics are the label letters, so Alt plus F, G or H presses the matching render
      // button.
      int[]    mnemo =   {'F','G','H'};

      // Kept as a field so actionPerformed can compare the event source against its elements.
      render = new JButton[3];

      for(int i=0; i<3; i++)
      {
         render[i] = new JButton(bLabels[i]);
         render[i].setMnemonic(mnemo[i]);
      }

      renderRb = new RadioButtons(render);

     //---

      String[] bLabels2 = {"Q","R"};
      int[]    mnemo2 =   {'Q','R'};

      fill = new JButton[2];
      ccp  = new ColorChooserPanel();

      for(int i=0; i<2; i++)
      {
         fill[i] = new JButton(bLabels2[i]);
         fill[i].setMnemonic(mnemo2[i]);
      }

      fillRb = new RadioButtons(fill);

      //--- Initial data

      CurveDefinition cd = cda[curveNo];

      // curveNo must be a valid index into cda, or an ArrayIndexOutOfBoundsException is thrown
      // before any layout happens.
      int w = cd.getRenderWith();
      int l = cd.getLineStyle();
      int s = cd.getSymbol();
      int c = cd.getCurveColor();
      int f = cd.getSymbolFill();

      //--- Enable buttons

      lcp = new LineChooserPanel(0);
      scp = new SymbolChooserPanel(0,0xffffff);

      // The loops below index these arrays up to 2, 4 and 6, so the line, symbol and color groups
      // must hold at least 3, 5 and 7 buttons.
      JButton[] buttons1 = lcp.getRadioButtons().getButtons();
      JButton[] buttons2 = scp.getRadioButtons().getButtons();
      JButton[] buttons3 = ccp.getRadioButtons().getButtons();

      // Every group follows the same two steps: enable all buttons, then disable only the one
      // whose index equals the stored code. For example, w = 1 (SYMBOLS_ONLY) leaves render[1]
      // disabled and render[0] and render[2] enabled. A code outside the range leaves the whole
      // group enabled.
      for(int i=0; i<3; i++)
      {
          render[i].setEnabled(true);
      }

      if(w==0)
      {
         render[0].setEnabled(false);
      }
      else if(w==1)
      {
         render[1].setEnabled(false);
      }
      else if(w==2)
      {
         render[2].setEnabled(false);
      }

      for(int j=0; j<3; j++)
      {
         buttons1[j].setEnabled(true);
      }

      if(l==0)
      {
         buttons1[0].setEnabled(false);
      }
      else if(l==1)
      {
         buttons1[1].setEnabled(false);
      }
      else if(l==2)
      {
         buttons1[2].setEnabled(false);
      }


      // Symbol codes 0 to 4 follow CIRCLE to INVERTED_TRIANGLE in CurveDefinition.
      for(int k=0; k<5; k++)
      {
         buttons2[k].setEnabled(true);
      }

      if(s==0)
      {
         buttons2[0].setEnabled(false);
      }
      else if(s==1)
      {
         buttons2[1].setEnabled(false);
      }
      else if(s==2)
      {
         buttons2[2].setEnabled(false);
      }
      else if(s==3)
      {
         buttons2[3].setEnabled(false);
      }
      else if(s==4)
      {
         buttons2[4].setEnabled(false);
      }


      // Color codes 0 to 6 follow BLACK to ORANGE in CurveDefinition; they are button indices, not
      // RGB values.
      for(int m=0; m<7; m++)
      {
         buttons3[m].setEnabled(true);
      }

      if(c==0)
      {
         buttons3[0].setEnabled(false);
      }
      else if(c==1)
      {
         buttons3[1].setEnabled(false);
      }
      else if(c==2)
      {
         buttons3[2].setEnabled(false);
      }
      else if(c==3)
      {
         buttons3[3].setEnabled(false);
      }
      else if(c==4)
      {
         buttons3[4].setEnabled(false);
      }
      else if(c==5)
      {
         buttons3[5].setEnabled(false);
      }
      else if(c==6)
      {
         buttons3[6].setEnabled(false);
      }

      for(int n=0; n<2; n++)
      {
         fill[n].setEnabled(true);
      }

      if(f==0)
      {
         fill[0].setEnabled(false);
      }
      else if(f==1)
      {
         fill[1].setEnabled(false);
      }

      //--- Render with ...

      scprb = scp.getRadioButtons();
      lcprb = lcp.getRadioButtons();

      // Applies the same group gating that actionPerformed uses, so the page opens consistent with
      // the stored mode. Lines only (0) disables the symbol and fill groups, symbols only (1)
      // disables the line group, and lines and symbols (2) leaves all enabled. The color group is
      // never gated.
      if(w==0)
      {
         scprb.disable();
         fillRb.disable();
      }
      else if(w==1)
      {
         lcprb.disable();
      }

      //--- Action listeners

      for(int i=0; i<3; i++)
      {
         render[i].addActionListener(this);
      }

      //--- Do layout

      doLayout(curveNo,render,fill);

      //--- Preferred size

      Dimension size = new Dimension(643,428);
      // A fixed preferred size replaces the one the grid would compute, so packing the dialog
      // yields 643 by 428 whatever the contents need.
      setPreferredSize(size);
   }


   //---------------------------------------------------------------------------
   //            METHODS
   //---------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   //
   //  actionPerformed()
   //---------------------------------------------------------------------------
   public void actionPerformed(ActionEvent event)
   {
      //--- Get selected button

      JButton evB = (JButton)event.getSource();
      
      // Each render button enables exactly the groups its mode uses, and fill is always toggled
      // together with the symbol group. Events from any other source match no branch and change
      // nothing.
      if(evB==render[0])  //Render curve with Lines Only
      {
         scprb.disable();
         lcprb.enable();
         fillRb.disable();
      }
      else if(evB==render[1]) //Render curve with Symbols Only
      {
         scprb.enable();
         lcprb.disable();
         fillRb.enable();
      }
      else if(evB==render[2]) //Render curve with Lines and Symbols
      {
         scprb.enable();
         lcprb.enable();
         fillRb.enable();
      }
   }


   //---------------------------------------------------------------------------
   //
   //  getColorChooserPanel()
   //---------------------------------------------------------------------------
   public ColorChooserPanel getColorChooserPanel()
   {
       return ccp;
   }

   //---------------------------------------------------------------------------
   //
   //  getRenderRadioButtons()
   //---------------------------------------------------------------------------
   public RadioButtons getRenderRadioButtons()
   {
      return renderRb;
   }


   //---------------------------------------------------------------------------
   //
   //  getFillRadioButtons()
   //---------------------------------------------------------------------------
   public RadioButtons getFillRadioButtons()
   {
      return fillRb;
   }


   //---------------------------------------------------------------------------
   //
   //  getLineStyleRadioButtons()
   //---------------------------------------------------------------------------
   public RadioButtons getLineStyleRadioButtons()
   {
      // The line style, symbol and color groups are fetched from their chooser panels on each call
      // rather than returned from fields.
      return lcp.getRadioButtons();
   }


   //---------------------------------------------------------------------------
   //
   //  getSymbolRadioButtons()
   //---------------------------------------------------------------------------
   public RadioButtons getSymbolRadioButtons()
   {
      return scp.getRadioButtons();
   }


   //---------------------------------------------------------------------------
   //
   //  getColorRadioButtons()
   //---------------------------------------------------------------------------
   public RadioButtons getColorRadioButtons()
   {
      return ccp.getRadioButtons();
   }


   //---------------------------------------------------------------------------
   //
   //  doLayout()
   //---------------------------------------------------------------------------
   private void doLayout(int          curveNo,
                         JButton[]    render,
                         JButton[]    fill)
   {
      //--- Fonts and colors
      
      Font  f1 = new Font("SansSerif", Font.PLAIN, 14);
      // c1 colors the two heading labels and c2 the option labels beside the buttons.
      Color c1 = new Color(0x7700);   
      Color c2 = new Color(0x77);
      
      //--- Static labels

      JLabel l0 = new JLabel("Render Curve "+Integer.toString(curveNo)+" With:");
      l0.setFont(f1);
      l0.setForeground(c1);
      
      JLabel l1 = new JLabel("Fill Symbols With:");
      l1.setFont(f1);
      l1.setForeground(c1);
      
      //---
      
      String[] label2 = {"Lines","Symbols","Lines and Symbols"};
      JLabel[] l2 = new JLabel[3];
      
      for(int i=0; i<3; i++)
      {
         l2[i] = new JLabel(label2[i]);  
         l2[i].setFont(f1);
         l2[i].setForeground(c2);
      }
      
      //---
      
      String[] label3 = {"White","Current Color"};
      JLabel[] l3 = new JLabel[2];
      
      for(int i=0; i<2; i++)
      {
         l3[i] = new JLabel(label3[i]);  
         l3[i].setFont(f1);
         l3[i].setForeground(c2);
      }
      
      //--- Do layout
      
      GridBagLayout      gridbag = new GridBagLayout();
      GridBagConstraints c       = null;

      // Grid plan: the heading sits in row 0, columns 0–1, and the line chooser spans columns 2–3,
      // rows 0–3. Render buttons and their labels fill columns 0 and 1 in rows 1–3. The symbol
      // chooser spans columns 0–1, rows 4–6. The fill heading sits at column 2, row 4, with fill
      // buttons and labels in columns 2 and 3, rows 5–6. The color chooser spans all four columns
      // in row 7.
      setLayout(gridbag);

      int    fil     = GridBagConstraints.NONE;
      int    igx     = 2;
      int    igy     = 2;

      Insets insets1 = new Insets(2,2,2,2);
      // The 20-pixel left inset of insets2 sets the right-hand controls (line chooser, fill
      // heading, fill buttons) apart from the left-hand ones.
      Insets insets2 = new Insets(2,20,2,2);

      //--- Label GUI component

      c = new GridBagConstraints(0,0,2,1,0.0,0.5,GridBagConstraints.SOUTHWEST,fil,insets1,igx,igy);
      gridbag.setConstraints(l0,c);
      add(l0);

      //--- Label GUI component

      c = new GridBagConstraints(2,4,2,1,1.0,0.0,GridBagConstraints.WEST,fil,insets2,igx,igy);
      gridbag.setConstraints(l1,c);
      add(l1);

      //--- Render buttons

      int     rx = 0;
      int      w = 1;
      int      h = 1;
      int     an = GridBagConstraints.WEST;
      double wgt1 = 0.0;
      double wgt2 = 0.0;

      for(int i=0; i<3; i++)
      {
         // Render button i goes to row i+1, so rows 1–3 line up with the labels placed in the same
         // rows of column 1.
         c = new GridBagConstraints(rx,i+1,w,h,wgt1,wgt2,an,fil,insets1,igx,igy);
         gridbag.setConstraints(render[i],c);
         add(render[i]);
      }

      //--- Label GUI components

      int    lx = 1;

      for(int i=0; i<3; i++)
      {
         c = new GridBagConstraints(lx,i+1,w,h,wgt1,wgt2,an,fil,insets1,igx,igy);
         gridbag.setConstraints(l2[i],c);
         add(l2[i]);
      }

      //--- Fill buttons

      int     fx = 2;
      double wgt3 = 0.0;
      double wgt4 = 0.0;

      for(int i=0; i<2; i++)
      {
         int index = i+5;
         // Fill rows start at 5, just below the fill heading in row 4. The second row anchors
         // NORTHWEST so its contents stay at the top if that row grows taller.
         an = (i==1) ? GridBagConstraints.NORTHWEST : GridBagConstraints.WEST;

         c = new GridBagConstraints(fx,index,w,h,wgt3,wgt4,an,fil,insets2,igx,igy);
         gridbag.setConstraints(fill[i],c);
         add(fill[i]);
      }

      //--- Label GUI components

      int    cx = 3;
      // The fill labels carry horizontal weight 1.0, so spare width gathers in column 3 and
      // buttons stay next to their labels.
      double wgt5 = 1.0;
      double wgt6 = 0.0;

      for(int i=0; i<2; i++)
      {
         int index = i+5;
         an = (i==1) ? GridBagConstraints.NORTHWEST : GridBagConstraints.WEST;

         c = new GridBagConstraints(cx,index,w,h,wgt5,wgt6,an,fil,insets1,igx,igy);
         gridbag.setConstraints(l3[i],c);
         add(l3[i]);
      }

      //--- Line chooser panel

      c = new GridBagConstraints(2,0,2,4,1.0,0.5,GridBagConstraints.SOUTHWEST,fil,insets2,igx,igy);
      gridbag.setConstraints(lcp,c);
      add(lcp);

      //--- Symbol chooser panel

      c = new GridBagConstraints(0,4,2,3,0.0,0.0,GridBagConstraints.WEST,fil,insets1,igx,igy);
      gridbag.setConstraints(scp,c);
      add(scp);

      //--- Color chooser panel

      c = new GridBagConstraints(0,7,4,1,1.0,0.5,GridBagConstraints.NORTHWEST,fil,insets1,igx,igy);
      gridbag.setConstraints(ccp,c);
      add(ccp);
   }
}

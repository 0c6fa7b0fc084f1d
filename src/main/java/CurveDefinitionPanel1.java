/*
 * Holds page one of the curve dialog: a CurveDefPanel1 above a SwitcherPanel. Pressing its
 * page-two switch button sets up page two's switch buttons and makes page two's apply button the
 * Enter default. It then replaces this page with page two in the shared content pane and repacks
 * the window. setCurveDefinitionPanel2 must be called before that button is pressed.
 */
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class CurveDefinitionPanel1 extends JPanel
                                   implements ActionListener
{
   //---------------------------------------------------------------------------
   //            VARIABLES
   //---------------------------------------------------------------------------

   private Container           contentPane;
   private JRootPane           rootPane;

   /**
    * Set after construction by the dialog and null until then; actionPerformed depends on it.
    */
   CurveDefinitionPanel2       panel2;

   private CurveDefPanel1      cdp1;
   private SwitcherPanel       sp;

   private JButton             switchB;


   //---------------------------------------------------------------------------
   //            CONSTRUCTOR
   //---------------------------------------------------------------------------

   public CurveDefinitionPanel1(int               curveNo,
                                Container         contentPane,
                                JRootPane         rootPane,
                                CurveDefinitionDialog cdd,
                                CurveDefinition[] cda)
   {
      //--- Instantiate objects

      this.contentPane = contentPane;
      this.rootPane    = rootPane;

      cdp1 = new CurveDefPanel1(curveNo,cda);
      sp   = new SwitcherPanel(rootPane,cdd,1);

      // On page one, the button leading to page one is disabled and only the page-two button is
      // usable.
      sp.get1Button().setEnabled(false);
      sp.get2Button().setEnabled(true);

      // Only the page-two button is listened to here; the apply and dismiss buttons belong to the
      // dialog.
      switchB = sp.get2Button();
      switchB.addActionListener(this);

      initPanel();
   }


   //---------------------------------------------------------------------------
   //
   //  Getter methods
   //---------------------------------------------------------------------------

   public CurveDefPanel1 getCurveDefPanel1()
   {
      return cdp1;
   }

   public SwitcherPanel getSwitcherPanel()
   {
      return sp;
   }



   //---------------------------------------------------------------------------
   //
   //  Setter method
   //---------------------------------------------------------------------------

   public void setCurveDefinitionPanel2(CurveDefinitionPanel2 panel2)
   {
      this.panel2 = panel2;
   }


   //---------------------------------------------------------------------------
   //            METHODS
   //---------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   //
   //  actionPerformed()
   //---------------------------------------------------------------------------
   public void actionPerformed(ActionEvent ev)
   {
      //--- Get selected button

      JButton evB = (JButton)ev.getSource();

      //--- Switch to Definition Panel2

      if(evB==switchB)        // switch to "Curve Definition, Panel 2"
      {
         SwitcherPanel sp2;
         sp2 = panel2.getSwitcherPanel();
         sp2.get1Button().setEnabled(true);
         sp2.get2Button().setEnabled(false);
         // Pressing Enter on page two then presses page two's apply button.
         rootPane.setDefaultButton(sp2.getApplyButton());

         //---

         panel2.validate();
         // This page is hidden and removed before page two is added, so the content pane holds one
         // page at a time.
         setVisible(false);

         contentPane.remove(this);
         contentPane.add(panel2);

         //---

         panel2.setVisible(true);
         // The dialog was packed around page 1; repacking gives page 2 its preferred size.
         SwingUtilities.getWindowAncestor(contentPane).pack();
      }
   }


   //---------------------------------------------------------------------------
   //
   //  initPanel()
   //---------------------------------------------------------------------------
   private void initPanel()
   {
      // Two rows: the page content on top anchored SOUTH and the switcher below anchored NORTH.
      // Their equal vertical weight of 0.5 splits spare height, so the two meet in the middle.
      GridBagLayout      gridbag = new GridBagLayout();
      GridBagConstraints c       = null;

      setLayout(gridbag);

      int    fil     = GridBagConstraints.NONE;
      int    a       = GridBagConstraints.SOUTH;
      int    igx     = 2;
      int    igy     = 2;

      Insets insets1 = new Insets(2,2,2,2);

      //---

      c = new GridBagConstraints(0,0,1,1,1.0,0.5,a,fil,insets1,igx,igy);
      gridbag.setConstraints(cdp1,c);
      add(cdp1);

      //---

      double wgtx = 1.0;
      double wgty = 0.5;
      int    ance = GridBagConstraints.NORTH;
      int       w = 1;
      int       h = 1;

      c = new GridBagConstraints(0,1,w,h,wgtx,wgty,ance,fil,insets1,igx,igy);
      gridbag.setConstraints(sp,c);
      add(sp);
   }
}

/*
 * Shows the second page of a two-page curve-definition form, with a CurveDefPanel2 stacked above a
 * SwitcherPanel in a grid-bag layout. The switcher's button 1 is enabled and wired to this panel.
 * Pressing it swaps this page out of the shared content pane for the first page, flips that page's
 * switcher buttons, makes its apply button the root pane's default and repacks the window.
 * setCurveDefinitionPanel1 has to be called before that button is pressed, since the handler uses
 * panel1 without checking for null.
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

public class CurveDefinitionPanel2 extends JPanel implements ActionListener
{
   // Private member fields:
   private Container contentPane;
   /**
    * Root pane whose default button is handed to page 1's apply button when switching back.
    */
   private JRootPane rootPane;

   /**
    * Null until setCurveDefinitionPanel1 is called, the only place it is assigned.
    */
   private CurveDefinitionPanel1 panel1;
   private CurveDefPanel2 cdp2;
   private SwitcherPanel sp;
   private JButton switchB;


   // Constructor:
   public CurveDefinitionPanel2
   (
      int curveNumber,
      Container contentPane,
      JRootPane rootPane,
      CurveDefinitionDialog cdd,
      CurveDefinition[] curves
   )
   {
      this.contentPane = contentPane;         // need for switching panels
      this.rootPane = rootPane;

      cdp2 = new CurveDefPanel2(curveNumber,curves);
      sp = new SwitcherPanel(rootPane,cdd,2);

      // Button 1 is this page's only way back to page 1, so it is enabled and button 2 is not;
      // actionPerformed sets the mirror image on page 1's switcher.
      sp.get1Button().setEnabled(true);
      sp.get2Button().setEnabled(false);

      switchB = sp.get1Button();
      switchB.addActionListener(this);

      initPanel();
   }


   // Public methods:
   public CurveDefPanel2 getCurveDefPanel2()
   {
      return cdp2;
   }

   public SwitcherPanel getSwitcherPanel()
   {
      return sp;
   }

   public void setCurveDefinitionPanel1
   (
      CurveDefinitionPanel1 panel1
   )
   {
      this.panel1 = panel1;
   }


   // ActionListener interface method:
   public void actionPerformed
   (
      ActionEvent event
   )
   {
      JButton jb1 = null;

      jb1 = (JButton)event.getSource();

      // Only the switcher's button 1 triggers the swap; any other button source falls through with
      // no effect.
      if (jb1 == switchB){
         // Get the first switcher panel and change
         // its buttons:
         SwitcherPanel sp1 = panel1.getSwitcherPanel();
         sp1.get1Button().setEnabled(false);
         sp1.get2Button().setEnabled(true);

         // The apply button is going to be the default:
         rootPane.setDefaultButton(sp1.getApplyButton());
         panel1.validate();

         // This page is hidden and removed before page 1 is added, so the content pane holds one
         // page at a time.
         setVisible(false);
         contentPane.remove(this);
         contentPane.add(panel1);
         panel1.setVisible(true);
         // Repack so page 1 is shown whole at its own preferred size again.
         SwingUtilities.getWindowAncestor(contentPane).pack();
      }
   }


   // Private methods:
   private void initPanel()
   {
      GridBagLayout       gb = new GridBagLayout();
      Insets         insets1 = new Insets(2,2,2,2);
      double weightx1 = 1.0;
      // Both rows get the same vertical weight, so spare height splits evenly; with the SOUTH and
      // NORTH anchors below, the two pieces meet at the panel's middle.
      double weighty1 = 0.5;
      int fill1 = GridBagConstraints.NONE;
      int ipadx1 = 2;
      int ipady1 = 2;

      setLayout(gb);

      gb.setConstraints(cdp2,
                        new GridBagConstraints(
                                               0,0,               // (x,y) = (0,0)
                                               1,1,               // 1 col, 1 row
                                               weightx1,weighty1, // extra space
                                               GridBagConstraints.SOUTH, // anchor at south
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));
      add(cdp2);

      gb.setConstraints(sp,
                        new GridBagConstraints(
                                               0,1,               // (x,y) = (0,1)
                                               1,1,               // 1 col, 1 row
                                               weightx1,weighty1, // extra space
                                               GridBagConstraints.NORTH, // anchor at north
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));
      add(sp);
   }
}

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Opens a fresh grid dialog on each Grid menu action, seeded with the last accepted definition. On
 * OK it updates the plot panel's grid and transform, and on cancel it only repaints.
 */
public class GridCB implements ActionListener
{
   // Private member fields:
   private MainWindow mw;
   private GridDefinition gd;
   private GridDefinitionDialog gdd;

   private boolean beenHereBefore;
   private Transform trans;


   // Constructor:
   public GridCB
   (
      MainWindow mw
   )
   {
      this.mw = mw;
      gd = new GridDefinition();
      gdd = null;

      beenHereBefore = false;
      trans = null;

      mw.getMainMenu().getGridItem().addActionListener(this);
   }


   // Public methods:
   public GridDefinition getGridDefinition()
   {
      return gd;
   }

   public GridDefinitionDialog getGridDefinitionDialog()
   {
      return gdd;
   }

   /**
    * Null until the first OK.
    */
   public Transform getTransform()
   {
      return trans;
   }


   // ActionListener interface method:
   public void actionPerformed
   (
      ActionEvent event
   )
   {
      PlotPanel pp = null;
      Dimension d1 = null;
      GridDefinition gd1 = null;
      JMenuItem[] jmia = null;

      pp = mw.getPlotPanel();
      gdd = new GridDefinitionDialog(mw,gd);
      gd1 = gdd.getGridDefinition();

      if (gd1 == null){
         // Take care of it's being a cancel operation:
         // (plot panel gets redrawn to erase any plots that may have
         // been displayed on it:
         d1 = pp.getPreferredSize();
         pp.repaint(0L,0,0,d1.width,d1.height);
      }
      else {
         // An ok operation was used to get to the revised grid definition:
         gd = gd1;

         // Turn-on the first curve menu item:
         jmia = mw.getMainMenu().getCurveItems();
         // The first curve item and Save are enabled once, on the first accepted grid.
         if (! beenHereBefore){
            jmia[0].setEnabled(true);

            // Similarly, the save item is turned-on:
            mw.getMainMenu().getSaveItem().setEnabled(true);
            beenHereBefore = true;
         }

         // Hand the new or revised grid definition to the plot panel:
         pp.setGridDefinition(gd);

         // Arguments are x min, x max, y min, y max. The grid and transform are set on the plot
         // panel before the repaint so the redraw uses the new ranges.
         trans = new Transform(gd.getXMin(),gd.getXMax(),gd.getYMin(),gd.getYMax());
         pp.setTransform(trans);

         // Redraw the plot panel's canvas:
         d1 = pp.getPreferredSize();
         pp.repaint(0L,0,0,d1.width,d1.height);
      }
   }
}

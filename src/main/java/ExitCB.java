import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registers itself on the Exit menu item and ends the JVM with status 0 without prompting.
 */
public class ExitCB implements ActionListener
{
   public ExitCB
   (
      MainWindow mw
   )
   {
      mw.getMainMenu().getExitItem().addActionListener(this);
   }


   public void actionPerformed
   (
      ActionEvent e
   )
   {
      // The user wants to exit the program, so:
      System.exit(0);
   }
}

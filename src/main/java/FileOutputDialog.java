import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog asking for a file name with a required extension. getFileName blocks until Save or
 * Cancel, and returns null unless the name passed the check.
 */
public class FileOutputDialog extends JDialog implements ActionListener
{
   // Private member fields:
   private JButton saveB;
   private JButton cancelB;

   private JTextField textF;

   private MainWindow mw;

   private String ext;       // required file name extension
   String fileName;          // text field contents when Save is clicked
   private boolean fileNameIsValid;


   // Constructor:
   public FileOutputDialog
   (
      MainWindow mw,
      String title,
      String defaultName,
      String ext
   )
   {
      // The true flag makes the dialog modal, which is what lets getFileName wait inside
      // setVisible.
      super(mw,title,true);
      Point p = null;

      this.mw = mw;
      this.ext = ext;

      initPanel(defaultName);

      // getLocationOnScreen needs mw to be showing. The dialog opens 50 pixels right of and below
      // its corner.
      p = mw.getLocationOnScreen();
      setLocation(p.x + 50, p.y + 50);
      pack();
   }


   // Public methods:
   public String getFileName()
   {
      String s = null;

      // Blocks here until actionPerformed hides the dialog. Closing the window without a button
      // leaves fileNameIsValid false, so null is returned.
      setVisible(true);

      if (fileNameIsValid)
         s = fileName;

      return s;
   }

   // ActionListener interface method:
   public void actionPerformed
   (
      ActionEvent event
   )
   {
      JButton jb = null;

      jb = (JButton)event.getSource();

      if (jb == saveB){
         // User wishes to save definition to disk:
         fileName = textF.getText();
         fileNameIsValid = isFileNameValid();

         setVisible(false);

         // The dialog is gone before the error message appears, so the message is parented by the
         // main window and getFileName returns null for this attempt.
         dispose();

         if (! fileNameIsValid)
            extensionError();
      }
      else if (jb == cancelB){
         fileNameIsValid = false;

         setVisible(false);

         dispose();
      }
   }


   // Private methods:
   private void initPanel
   (
      String defaultName
   )
   {
      GridBagLayout           gb = new GridBagLayout();
      Insets             insets1 = new Insets(2,2,2,2);
      JLabel                  jl = null;
      JPanel          topMostPanel = new JPanel();
      Font                  font1 = null;
      double weightx1, weighty1;
      int fill1, ipadx1, ipady1, a;

      // The top-most panel gets the grid-bag layout manager:
      topMostPanel.setLayout(gb);

      // Push buttons:
      saveB = new JButton("Save");
      saveB.setMnemonic(KeyEvent.VK_S);
      saveB.addActionListener(this);
      saveB.setDefaultCapable(true);
      // Enter in the text field activates Save.
      getRootPane().setDefaultButton(saveB);

      cancelB = new JButton("Cancel");
      cancelB.setMnemonic(KeyEvent.VK_C);
      cancelB.addActionListener(this);

      // Text field:
      textF = new JTextField();
      textF.setColumns(40);

      font1 = new Font(Font.MONOSPACED,Font.PLAIN,12);
      textF.setFont(font1);
      textF.setText(defaultName);

      // Create label for text field:
      jl = new JLabel("File Name:");

      // Define global layout constraint values:
      fill1 = GridBagConstraints.NONE;
      ipadx1 = ipady1 = 2;
      weighty1 = 0.0;

      // Layout the "File Name:" label:
      a = GridBagConstraints.NORTHWEST;
      weightx1 = 1.0;
      gb.setConstraints(jl,
                        new GridBagConstraints(
                                               0,0,               // (x,y) = (0,0)
                                               2,1,               // 2 columns, 1 row
                                               weightx1,weighty1,
                                               a,                 // alignment
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));

      // Layout the text field:
      a = GridBagConstraints.WEST;
      weightx1 = 1.0;
      gb.setConstraints(textF,
                        new GridBagConstraints(
                                               0,1,               // (x,y) = (0,1)
                                               2,1,               // 2 columns, 1 row
                                               weightx1,weighty1,
                                               a,                 // alignment
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));

      // Layout the save button:
      a = GridBagConstraints.SOUTHWEST;
      weightx1 = 0.5;
      weighty1 = 1.0;
      gb.setConstraints(saveB,
                        new GridBagConstraints(
                                               0,2,               // (x,y) = (0,2)
                                               1,1,               // 1 column, 1 row
                                               weightx1,weighty1,
                                               a,                 // alignment
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));

      // Layout the cancel button:
      a = GridBagConstraints.SOUTHEAST;
      weightx1 = 0.5;
      weighty1 = 1.0;
      gb.setConstraints(cancelB,
                        new GridBagConstraints(
                                               1,2,               // (x,y) = (1,2)
                                               1,1,               // 1 column, 1 row
                                               weightx1,weighty1,
                                               a,                 // alignment
                                               fill1,             // don't fill cells
                                               insets1,           // padding
                                               ipadx1,ipady1
                        ));

      // Add the widgets to the top-most panel with the
      // grid bag constraints in force on them:
      topMostPanel.add(jl);
      topMostPanel.add(textF);
      topMostPanel.add(saveB);
      topMostPanel.add(cancelB);

      // The current content pane gets topMostPanel added
      // to it:
      add(topMostPanel);
   }


   /**
    * The text after the last dot must equal ext exactly, case included, and ext is compared
    * without a dot. With ext "txt", "plot.txt" passes, while "plot.TXT", "plot", "plot." and ""
    * fail.
    */
   private boolean isFileNameValid()
   {
      boolean b = true;                           // benefit of the doubt
      int dotIndex = -1;

      if (fileName.length() == 0){
         b = false;
      }
      else {
         dotIndex = fileName.lastIndexOf('.');

         if (dotIndex == -1)
            b = false;
         else if (! fileName.substring(dotIndex + 1).equals(ext))
            b = false;
      }

      return b;
   }


   private void extensionError()
   {
      String s = null;

      s = "Invalid file type. Extension must be \"" + ext + "\".";
      JOptionPane.showMessageDialog(mw,s);
   }
}

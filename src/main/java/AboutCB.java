/*
 * Opens an About dialog with a fixed block of text lines each time the main menu's about item
 * fires, and the constructor registers the instance as that item's listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AboutCB implements ActionListener {

  private MainWindow mw;

  public AboutCB(MainWindow mw) {
    this.mw = mw;
    // Registration happens here, so one instance is enough, and a second instance would open a
    // second dialog on each click.
    mw.getMainMenu().getAboutItem().addActionListener(this);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String[] a = {
        "                                                     ",
        "          A l e x ' s   X Y   G r a p h e r          ",
        "                                                     ",
        "   Written by Alex Q. Sample (http://alex.example)   ",
        "        Copyright 2020. All rights reserved.         ",
        "                                                     ",
        "        This program is distributed \"as is\".         ",
        "              No liability ia assumed.               ",
        "                                                     "
    };
    InfoDialog id = new InfoDialog(mw, "About", a);
    id.popUp();
  }

}

/*
 * Lets callers obtain a form's parent frame and select a list row by index.
 */
package hira.ddmd.jmc.client.presentation.form.dmd;

import javax.swing.JFrame;

public interface DmdFrm {
	
	public JFrame getParentFrame();
	public void selectList(int index);

}

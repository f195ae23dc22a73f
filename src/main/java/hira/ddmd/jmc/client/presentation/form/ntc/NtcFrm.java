package hira.ddmd.jmc.client.presentation.form.ntc;

import hira.ddmd.jmc.client.model.dto.ResultDocument;

import java.awt.Component;

/**
 * Form contract of the notice screens: the parent used for dialogs and the update of one notice
 * row.
 */
public interface NtcFrm {

	public Component getParentComponent();
	public void setValue(ResultDocument rd);

}

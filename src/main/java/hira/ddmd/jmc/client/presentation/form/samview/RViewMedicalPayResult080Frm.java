package hira.ddmd.jmc.client.presentation.form.samview;

import hira.ddmd.jmc.client.dao.SviewDAO;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.JSortTablePane;
import hira.ddmd.jmc.client.presentation.controller.exam.CEcom;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Form for the medical pay result view: sort tables, combo boxes, panels, text
 * fields, text panes and buttons, plus the shared utility and DAO objects.
 */
public class RViewMedicalPayResult080Frm extends JFrame implements ItemListener, ActionListener  {
	/**
	 * Every component field is final, so each constructor must assign each one exactly once, or
	 * the class will not compile. Later updates have to change the existing components' state
	 * rather than replace them.
	 */
	private final DdmdSortTable table_1;
	private final DdmdSortTable table_2;
	private final DdmdSortTable table_3; 
	/**
	 * The frame itself implements ItemListener and ActionListener. It can therefore be registered
	 * directly as the listener on these combo boxes and on the buttons, with no separate listener
	 * objects.
	 */
	private final JComboBox comboBox;
	private final JComboBox comboBox_1;
	private final JComboBox comboBox_2;
	private final JComboBox comboBox_3;
	/**
	 * Because these text fields are final, clearing or refilling the form means setting text on
	 * the same instances.
	 */
	private final JTextField textField_1;
	private final JTextField textField_2;
	private final JTextField textField_3;
	private final JTextField textField_4;
	private final JTextField textField_5;
	private final JTextField textField_6;
	private final JTextField textField_7;
	private final JTextField textField_8;
	private final JTextField textField_9;
	private final JTextField textField_10;
	private final JTextField textField_11;
	private final JTextField textField_12;
	private final JTextField textField_13;
	private final JTextField textField_14;
	private final JTextField textField_15;
	private final JTextField textField_17;
	private final JTextField textField_18;
	private final JTextField textField_19;
	private final JTextField textField_20;
	private final JTextField textField_21;
	private final JTextField textField_22;
	private final JTextField textField_23;
	private final JTextField textField_24;
	private final JTextField textField_25;
	private final JTextField textField_26;
	private final JTextField textField_27;
	private final JTextField textField_28;
	private final JTextField textField_29;
	private final JTextField textField_30;
	private final JTextField textField_31;
	private final JTextField textField_32;
	private final JTextField textField_33;
	private final JTextField textField_34;
	private final JTextField textField_35;
	private final JTextField textField_36;
	private final JTextField textField_37;
	private final JTextField textField_38;
	private final JTextField textField_39;
	private final JTextField textField_40;
	private final JTextField textField_41;
	private final JTextField textField_42;
	private final JTextField textField_43;
	private final JTextField textField_44;
	private final JTextField textField_47;
	private final JTextField textField_48;
	private final JTextField textField_49;
	private final JTextField textField_50;
	private final JTextField textField_51;
	private final JTextField textField_52;
	private final JTextField textField_53;
	private final JTextField textField_55;
	private final JTextField textField_56;
	private final JTextField textField_57;
	private final JTextField textField_58;
	private final JTextField textField_59;
	private final JTextField textField_60;
	private final JTextField textField_61;
	private final JTextField textField_62;
	private final JTextField textField_63;
	private final JTextField textField_64;
	private final JTextField textField_65;
	private final JTextField textField_66;
	private final JTextField textField_67;
	private final JTextField textField_68;
	private final JTextField textField_69;
	private final JTextField textField_70;
	private final JTextField textField_71;
	private final JTextField textField_72;
	private final JTextField textField_73;
	private final JTextField textField_75;
	private final JTextField textField_76;
	private final JTextField textField_77;
	private final JTextField textField_78;
	private final JTextField textField_79;
	private final JTextField textField_80;
	private final JTextField textField_81;
	private final JTextField textField_82;
	private final JTextField textField_83;
	private final JTextField textField_84;
	private final JTextField textField_85;
	private final JTextField textField_86;
	private final JTextField textField_87;
	private final JTextField textField_88;
	private final JTextField textField_89;
	private final JTextField textField_90;
	private final JTextField textField_91;
	private final JTextField textField_92;
	private final JTextField textField_74;
	private final JTextField textField_95;
	private final JTextField textField_96;
	private final JTextField textField_97;
	private final JTextField textField_98;
	private final JTextField textField_99;
	private final JTextField textField_100;
	private final JTextField textField_101;
	private final JTextField textField_102;
	private final JTextField textField_16;
	private final JTextField textField_103;
	private final JTextField textField_104;
	private final JTextPane textPane;
	private final JTextPane textPane_1;
	private final JTextField textField_105;
	private final JTextField textField_45;
	private final JTextField textField_46;
	private final JTextField textField_54;
	private final JTextField textField_93;
	private final JTextField textField_94;
	private final JButton button;
	private final JButton button_1;
	private final JComboBox comboBox_4;
	private final JComboBox comboBox_5;
	/**
	 * These scroll-pane style holders are separate final fields from the tables above, so each
	 * pairing of a pane with its table is fixed once the frame is built.
	 */
	private final JSortTablePane tp_1;
	private final JSortTablePane tp_2;
	private final JSortTablePane tp_3;
	private final JPanel panel_2;
	private final JPanel panel_17;
	private final JPanel panel_29;
	
	/**
	 * Field initializers such as this one run after the JFrame constructor returns but before the
	 * rest of this class's constructor body. Any overridden method called during JFrame
	 * construction would therefore still see comUtl and dao as null.
	 */
	CEcom comUtl = new CEcom();
	
	/**
	 * Each frame gets its own DAO instance. The field is not final, so it can be reassigned after
	 * construction.
	 */
	SviewDAO dao = new SviewDAO();
	
}

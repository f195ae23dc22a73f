/*
 * Builds a fixed-size panel that lists module update history in a read-only sortable table with a
 * close button. The constructor places each component at fixed coordinates. It then pulls module
 * records from UpdController, keeps one record per module id, sorts them with the newest update
 * first and adds one row of strings per record. Column widths and renderers are applied after the
 * rows are added, and statCdToString turns each record's type code into the text of the last
 * column.
 */
package hira.ddmd.jmc.client.presentation.form.help;

import hira.ddmd.jmc.client.ClientConstants;
import hira.ddmd.jmc.client.presentation.AbstractPanel;
import hira.ddmd.jmc.client.presentation.component.Button;
import hira.ddmd.jmc.client.presentation.component.DdmdCellRenderer;
import hira.ddmd.jmc.client.presentation.component.DdmdSortTable;
import hira.ddmd.jmc.client.presentation.component.GeneralTableModel;
import hira.ddmd.jmc.client.presentation.component.Label;
import hira.ddmd.jmc.client.presentation.controller.mod.UpdController;
import hira.ddmd.jmc.client.resources.ClientMessageResources;
import hira.ddmd.jmc.common.dto.ModUpdInf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;

/**
 * 업데이트
 */
public class VersionInfoFrm extends AbstractPanel implements ActionListener {

	private JButton closeBtn;
	private DdmdSortTable table;

	/**
	 *   생성자
	 */
	public VersionInfoFrm(){
		Dimension size = new Dimension(560, 546);
		this.setPreferredSize(size);
		this.setBackground(ClientConstants.MAIN_BACKGROUND_COLOR);
		this.setLayout(null);

		// Four headers; the column indexes 0 to 3 used for widths and renderers below follow this
		// order.
		String[] columnHeader = {"모듈","업데이트 일시","버전","종류"};

		/**
		 * 타이틀 Label을 만들어 추가한다.
		 */
		JLabel label0 = new Label("title.update.hist");
		label0.setBounds(12, 10, 99, 24);
		this.add(label0);

		/**
		 * 닫기 버튼을 만들어 추가한다.
		 */
		closeBtn = new Button("button.close");
		closeBtn.setBounds(486, 10, 62, 24);
		this.add(closeBtn);
		closeBtn.addActionListener(this);

		/**
		 * table을 만들어 추가한다.
		 */
		table = new DdmdSortTable(columnHeader);
		JScrollPane pan = new JScrollPane(table);
		pan.setBounds(12, 39, 536, 470);
		this.add(pan);
		pan.setBorder(new TitledBorder(null, "업데이트 이력", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// The column count is read back from the table built from these headers, so the editable
		// loop covers every column the table reports.
		int columnSize_0 = table.getColumnCount();

		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);

		JLabel L1 = new JLabel(ClientMessageResources.getString("ddmd.agent.pop.message.help.right"));
		L1.setBounds(185, 521, 198, 15);
		add(L1);

		// The cast needs the table's column model to be a DefaultTableColumnModel; any other model
		// type throws ClassCastException here.
		DefaultTableColumnModel head = (DefaultTableColumnModel )table.getColumnModel();

		for (int row = 0; row < columnSize_0; row++){

			table.setColumnEditable(row, false);
		}


		Map<String, ModUpdInf> moduleInfs = new HashMap<>();
		List<ModUpdInf> modList = UpdController.getInstance().getCurrentModuleInfos();
		for ( ModUpdInf modUpdInf : modList ) {
			String modId = modUpdInf.getModId();
			// Every record from the controller has its status code set to -1 on the object itself,
			// including duplicates that the check below skips.
			modUpdInf.setModUpdStatCd(-1);

			// Only the first record per module id is kept: for ids A, B, A the second A is
			// dropped. The map's iteration order is arbitrary, and the sort below replaces it.
			if ( !moduleInfs.containsKey(modId) ) {
				moduleInfs.put(modId, modUpdInf);
			}
		}

		List<ModUpdInf> list = new ArrayList<>(moduleInfs.values());
		Collections.sort(list, new Comparator<ModUpdInf>() {
			@Override
			public int compare(ModUpdInf o1, ModUpdInf o2) {
				// 업데이트 일시가 없는 모듈은 뒤로 보낸다
				if (o1.getModUpdDt() == null) {
					return o2.getModUpdDt() == null ? 0 : 1;
				}
				if (o2.getModUpdDt() == null) {
					return -1;
				}
				// The reversed comparison puts the newest first, so a record dated later sorts
				// before an earlier one. Two null dates compare equal and both stay after every
				// dated record.
				return o2.getModUpdDt().compareTo(o1.getModUpdDt());
			}
		});

		for ( ModUpdInf modUpdInf : list ) {
			GeneralTableModel listModel = table.getGeneralModel();
			// Each row is all strings. The date is formatted as year-month-day with 24-hour time,
			// or left empty when absent, and the version int is turned into text.
			listModel.addRow(new String[]{
					modUpdInf.getModId(),
					modUpdInf.getModUpdDt() != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(modUpdInf.getModUpdDt()) : "",
					Integer.toString(modUpdInf.getModVer()),
					statCdToString(modUpdInf.getModTpCd())
			});
		}

		DefaultTableCellRenderer leadingAlignRenderer = new DdmdCellRenderer();
		leadingAlignRenderer.setHorizontalAlignment(SwingConstants.LEADING);

		DefaultTableCellRenderer centerAlignRenderer = new DdmdCellRenderer();
		centerAlignRenderer.setHorizontalAlignment(SwingConstants.CENTER);


		head.getColumn(0).setPreferredWidth( 220 );
		head.getColumn(0).setCellRenderer(leadingAlignRenderer); //앞쪽 정렬

		head.getColumn(1).setPreferredWidth(180);
		head.getColumn(1).setCellRenderer(centerAlignRenderer); //중앙 정렬

		head.getColumn(2).setPreferredWidth(70);
		head.getColumn(2).setCellRenderer(centerAlignRenderer); //중앙 정렬

		head.getColumn(3).setPreferredWidth(90);
		head.getColumn(3).setCellRenderer(centerAlignRenderer); //중앙 정렬
	}

	/**
	 * 상태코드 문자열로 변환
	 * @param statCd
	 * @return
	 */
	private String statCdToString(int statCd) {
		// Codes 0 to 5 map to fixed labels. Any other code, such as -1, gives an empty cell.
		switch(statCd) {
		case 0: return "점검";

		case 1: return "서식";

		case 2: return "UI";

		case 3: return "송수신";

		case 4: return "환경설정";

		case 5: return "업무";

		default: return "";
		}
	}

	/**
	 * 버튼 이벤트 처리
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		// Only the close button registers this listener, so events from any other source are
		// ignored.
		if(obj == closeBtn){ //닫기 버튼 클릭 시
			close();
		}
	}
	@Override
	public String getTitle() {
		return ClientMessageResources.getString("ddmd.agent.menu.help.prog");
	}
}

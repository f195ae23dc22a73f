/*
 * Turns one text command into a reflective call on this class and wraps the outcome as a JSON-like
 * reply string. The constructor splits the command's arguments into a command name, a ykiho code
 * and the remaining positional values. process() picks the declared method whose name matches the
 * command, ignoring case, and invokes it with no parameters. Each command method builds a fresh
 * SendWebController or ReceiveWebController for the ykiho, reads its own values from the
 * positional array and returns the controller's result. Any exception raised along the way becomes
 * an "err" reply instead of propagating.
 */
package hira.ddmd.jmc.client.presentation;

import hira.ddmd.jmc.client.presentation.controller.dmd.SendWebController;
import hira.ddmd.jmc.client.presentation.controller.ntc.ReceiveWebController;
import hira.ddmd.jmc.common.DdmdException;

import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

public class WebCommandProcessor {

    private final Logger   logger = Logger.getLogger(getClass());

    private final String   command;
    private final String   ykiho;
    private final String[] arguments;

    /**
     * Needs at least two arguments, command then ykiho; fewer throws
     * ArrayIndexOutOfBoundsException here, outside process(). For
     * ["searchList","12345678","20240101",...] the field arguments starts at "20240101".
     */
    public WebCommandProcessor(FileCommand command) {
        String[] arguments = command.arguments();
        int idx = 0;
        this.command = arguments[idx++];
        this.ykiho = arguments[idx++];

        this.arguments = new String[arguments.length - idx];
        System.arraycopy(arguments, idx, this.arguments, 0, this.arguments.length);
    }

    /**
     * Compares lower-cased names, so "SEARCHLIST" and "searchlist" both select searchList().
     * getDeclaredMethods has no defined order, so the first match is taken when several methods
     * share a lower-cased name.
     */
    private Method findMethodByCommand() throws NoSuchMethodException {
        Method methods[] = this.getClass().getDeclaredMethods();

        String command = this.command.toLowerCase();

        for (Method method : methods) {
            String methodName = method.getName();
            methodName = methodName.toLowerCase();
            if (methodName.equals(command))
                return method;
        }
        throw new NoSuchMethodException(this.command);
    }

    /**
     * Every Throwable is caught, including NoSuchMethodException for an unknown command and parse
     * or index errors inside a command. A failure inside the invoked method arrives wrapped in
     * InvocationTargetException, so that class name is what appears in the reason.
     */
    public String process() {
        Object result = null;
        Throwable err = null;
        try {
            Method method = findMethodByCommand();
            result = method.invoke(this);
        } catch (Throwable t) {
            err = t;
        }

        StringBuilder buf = new StringBuilder();
        buf.append("{");
        if (err == null) {
            String space = "[]";
            // A null result, such as from deleteDmd, is shown as "[]". Any text that starts with
            // '[' and ends with ']' is inserted without quotes, so a List whose toString gives
            // "[a, b]" yields "result":[a, b]. Other values are quoted: Boolean true gives
            // {"status":"ok","result":"true"}.
            String res = result != null ? result.toString() : space;
            boolean isArray = false;
            if (res.startsWith("[") && res.endsWith("]"))
                isArray = true;
            buf.append("\"status\":\"ok\"");
            buf.append(",");
            buf.append("\"result\":");
            if (!isArray)
                buf.append("\"");
            buf.append(res);
            if (!isArray)
                buf.append("\"");
        } else {
            logger.error(null, err);
            buf.append("\"status\":\"err\"");
            buf.append(",");
            // Double quotes are removed from the message so the quoted reason string stays closed.
            // The text gets no other escaping.
            String message = err.getMessage();
            buf.append("\"reason\":\"").append(err.getClass().getSimpleName()).append(": ")
                .append(message != null ? message.replaceAll("\"", "") : "").append("\"");
        }
        buf.append("}");

        return buf.toString();
    }

    /**
     * Expects fromDate, toDate, an integer status and hbrCd, in that order. A non-numeric status
     * throws NumberFormatException, which process() reports as an error.
     */
    Object searchPreExamList() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;
        String fromDate = arguments[idx++];
        String toDate = arguments[idx++];
        int dmdStat = Integer.parseInt(arguments[idx++]);
        String hbrCd = arguments[idx++];
        // The value "-1" means no hbrCd filter and is passed on as null.
        if ("-1".equals(hbrCd))
            hbrCd = null;

        return sendWebController.searchPreExamList(fromDate, toDate, dmdStat, hbrCd);
    }

    Object searchList() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;
        String fromDate = arguments[idx++];
        String toDate = arguments[idx++];
        int dmdStat = Integer.parseInt(arguments[idx++]);
        String hbrCd = arguments[idx++];
        if ("-1".equals(hbrCd))
            hbrCd = null;

        return sendWebController.searchList(fromDate, toDate, dmdStat, hbrCd);
    }

    /**
     * The first value is the type code and every later value is a document id. With only the type
     * code given, the id array is empty.
     */
    Object send() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;
        String dmdTpCd = arguments[idx++];
        String[] dmdDocIds = new String[arguments.length - idx];
        System.arraycopy(arguments, idx, dmdDocIds, 0, dmdDocIds.length);

        return sendWebController.send(dmdTpCd, dmdDocIds);
    }

    /**
     * The whole argument array is taken as document ids; the command returns null, which process()
     * shows as "[]".
     */
    Object deleteDmd() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        String[] dmdDocIds = arguments;

        sendWebController.deletes(dmdDocIds);
        return null;
    }

    Object setDetailErr() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;

        String dmdDocId = arguments[idx++];

        return sendWebController.setDetailErr(dmdDocId);
    }

    Object setInfoListTp() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;

        String dmdDocId = arguments[idx++];

        return sendWebController.setInfoListTp(dmdDocId);
    }

    Object searchSndCnt() throws DdmdException {

        SendWebController sendWebController = new SendWebController(null, ykiho);

        int idx = 0;

        String dmdDocId = arguments[idx++];
        String dmdTpCd = arguments[idx++];
        // Boolean.parseBoolean gives true only for "true" in any case; any other text, such as "Y"
        // or "1", gives false.
        boolean isSndSucc = Boolean.parseBoolean(arguments[idx++]);

        return sendWebController.searchSndCnt(dmdDocId, dmdTpCd, isSndSucc);
    }

    Object saveAutoTransState() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        boolean flag = Boolean.parseBoolean(arguments[idx++]);

        receiveWebController.saveAutoTransState(flag);

        return null;
    }

    Object isAutoTransState() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        return receiveWebController.isAutoTransState();
    }

    Object systemData() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        return receiveWebController.systemData(ykiho);
    }

    /**
     * Expects nine values in a fixed order: user id, two directories, a flag, backup month, then
     * four flags. Too few throws ArrayIndexOutOfBoundsException, reported by process().
     */
    Object systemDataSave() throws IOException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String userIDTF = arguments[idx++];
        String dmdCompatibilityDirTF = arguments[idx++];
        String ntcCompatibilityDirTF = arguments[idx++];
        boolean ntcGenByDocCheckBox = Boolean.parseBoolean(arguments[idx++]);
        String backupMonth = arguments[idx++];
        boolean dmdModeCheckBoxCheck = Boolean.parseBoolean(arguments[idx++]);
        boolean dmdModeCheckBox = Boolean.parseBoolean(arguments[idx++]);
        boolean startLauncherCheckBox = Boolean.parseBoolean(arguments[idx++]);
        boolean securityCheckbox = Boolean.parseBoolean(arguments[idx++]);

        receiveWebController.systemDataSave(userIDTF, dmdCompatibilityDirTF, ntcCompatibilityDirTF,
            ntcGenByDocCheckBox, backupMonth, dmdModeCheckBoxCheck, dmdModeCheckBox, startLauncherCheckBox,
            securityCheckbox);

        return null;
    }

    Object validateYkiho() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String userIDTF = arguments[idx++];

        return receiveWebController.validateYkiho(userIDTF);
    }

    Object selectDir() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String dir = arguments[idx++];

        return receiveWebController.selectDir(dir);
    }

    Object idChange() throws IOException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String id = arguments[idx++];

        receiveWebController.idChange(id);

        return null;
    }

    /**
     * Here the session id comes first, then the dates, type code, integer status and hbrCd.
     */
    Object searchNtcList() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String sessionId = arguments[idx++];
        String fromDate = arguments[idx++];
        String toDate = arguments[idx++];
        String dmdTpCd = arguments[idx++];
        int ntcStat = Integer.parseInt(arguments[idx++]);
        String hbrCd = arguments[idx++];
        if ("-1".equals(hbrCd))
            hbrCd = null;

        return receiveWebController.searchNtcList(sessionId, fromDate, toDate, dmdTpCd, ntcStat, hbrCd);
    }

    Object receive() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        // The arguments form three equal blocks: ids, then hbrCds, then type codes. With six
        // values len is 2, so ids are [0,1], hbrCds [2,3] and type codes [4,5]. With seven values
        // len is still 2 and the last value is ignored.
        int len = arguments.length / 3;

        String[] ntcDocIds = new String[len];
        String[] hbrCds = new String[len];
        String[] dmdTpCds = new String[len];

        System.arraycopy(arguments, 0, ntcDocIds, 0, len);
        System.arraycopy(arguments, len, hbrCds, 0, len);
        System.arraycopy(arguments, len * 2, dmdTpCds, 0, len);

        return receiveWebController.receive(ntcDocIds, hbrCds, dmdTpCds);
    }

    Object searchNtcGenList() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        int idx = 0;

        String fromDate = arguments[idx++];
        String toDate = arguments[idx++];
        int stat = Integer.parseInt(arguments[idx++]);
        String hbrCd = arguments[idx++];
        if ("-1".equals(hbrCd))
            hbrCd = null;

        return receiveWebController.searchNtcGenList(fromDate, toDate, stat, hbrCd);
    }

    Object generateNtc() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        String[] ntcDocIds = arguments;

        receiveWebController.generateNtc(ntcDocIds);

        return null;
    }

    Object deleteNtc() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        String[] ntcDocIds = arguments;

        receiveWebController.deletes(ntcDocIds);

        return null;
    }

    Object deleteNtcList() throws DdmdException {

        ReceiveWebController receiveWebController = new ReceiveWebController(null, ykiho);

        // Same three-block layout as receive(); note the controller call takes the type codes
        // before the hbrCds.
        int len = arguments.length / 3;

        String[] ntcDocIds = new String[len];
        String[] hbrCds = new String[len];
        String[] dmdTpCds = new String[len];

        System.arraycopy(arguments, 0, ntcDocIds, 0, len);
        System.arraycopy(arguments, len, hbrCds, 0, len);
        System.arraycopy(arguments, len * 2, dmdTpCds, 0, len);

        return receiveWebController.deleteNtcList(ntcDocIds, dmdTpCds, hbrCds);
    }
}

// Stand-in for the OA server's data and actions (the server behind
// http://oa-server.example/desktop/phone.php, its static files, chart page and update server), used by
// OaServer. Seed data comes from stubs/oaserver/seed.json; everything the app saves (forms, workflow
// steps, notices, week plans, uploads, passwords, logins) is kept in memory and read back by later calls.
package oaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class OaStore {

    /** One uploaded file part of a multipart request. */
    public static final class Upload {
        final String field;
        final String name;
        final String type;
        final byte[] data;

        Upload(String field, String name, String type, byte[] data) {
            this.field = field;
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** What the HTTP layer sends back. */
    public static final class Reply {
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(JsonObject o) {
            Reply r = new Reply();
            r.body = o.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String type, byte[] data) {
            Reply r = new Reply();
            r.contentType = type;
            r.body = data;
            return r;
        }

        static Reply html(String html) {
            return bytes("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            Reply r = html("<html><body>404 Not Found</body></html>");
            r.status = 404;
            return r;
        }
    }

    private static final class StoredFile {
        final String name;
        final String type;
        final byte[] data;

        StoredFile(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** One workflow item (流程): its business record, where it stands and who handled it. */
    private static final class Flow {
        String id;
        String code;
        String dataId;
        String title;
        String applicant;
        String dept;
        String created;
        String getTime;
        long order;
        String state = "Submit";
        int node;
        List<String> handlers = new ArrayList<>();
        JsonObject record = new JsonObject();
        final List<JsonObject> signs = new ArrayList<>();
        final Set<String> done = new LinkedHashSet<>();
        final Set<String> shares = new LinkedHashSet<>();
        final Set<String> sharesRead = new HashSet<>();
        final List<JsonObject> attachments = new ArrayList<>();
    }

    private static final String OK = "200";
    private static final String FAIL = "201";
    private static final Set<String> PUBLIC_ACTIONS = new HashSet<>(Arrays.asList(
            "login", "sendVerificationCode", "findPassword", "getcNoticeContent", "getNoticePic", "getFlowAttachDetail"));
    /** Request fields that steer the workflow and are not part of the business record. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList(
            "do", "token", "next_user_id", "share_user_id", "sign_result", "sign_text", "audit_text", "next_MFN",
            "next_node", "last_node_ID", "last_SFU_ID", "MFS_Field", "do_type", "btnState", "MFL_step", "refresh",
            "page", "pagesize", "handleType"));
    /** Id fields that point at other things than the record itself. */
    private static final Set<String> FOREIGN_IDS = new HashSet<>(Arrays.asList(
            "SFU_ID", "SFD_ID", "PPI_ID", "MFN_ID", "INN_ID", "MWF_ID", "SFD_ID_Select", "last_node_ID", "last_SFU_ID"));
    /** Step actions that act on the item the user has open. */
    private static final Set<String> STEP_ACTIONS = new HashSet<>(Arrays.asList(
            "submitWorkFlow", "getNextNode", "getNextNodeLeave", "getNextUserLeave", "getLastNode", "getChaosong",
            "check_node_btn", "changeShareState"));
    /** Actions that start a workflow, and its code (the request's MWF_Code wins when it names one). */
    private static final Map<String, String> CREATE_CODES = new HashMap<>();

    static {
        String[][] pairs = {
                {"leaveApplication", "OA_Leave"}, {"documentPostApplication", "BM_DocumentPost"},
                {"officialSealApplyApplication", "OF_OfficialSealApply"},
                {"officialSealApply1Application", "OF_OfficialSealApply1"},
                {"chairmanSealApplyApplication", "OF_ChairmanSealApply"},
                {"chairmanSealApply1Application", "OF_ChairmanSealApply1"},
                {"chairmanSealApply2Application", "OF_ChairmanSealApply2"},
                {"financeSealApplyApplication", "OF_FinanceSealApply"},
                {"technologySealApplyApplication", "OF_TechnologySealApply"},
                {"sealHandleApplication", "OF_SealHandle"}, {"newsApprovalApplication", "IN_NewsApproval"},
                {"passportApplication", "HR_PassportApplication"}, {"carUseApplyApplication", "OF_CarUseApply"},
                {"checkGetListApplication", "PM_CheckGetList"}, {"commonPayApplication1", "PM_CommonPay"},
                {"commonPayListApplication", "PM_CommonPayList"}, {"loadApplication", "PM_Loan"},
                {"loadApplication1", "PM_Loan"}, {"BussinessApplication", "FI_BussinessApply"},
                {"TravelApplication", "FI_Travel"}, {"DailyCostApplication", "FI_Daily_Cost"},
                {"updateWeekPlan", "SF_WeekPlan"}};
        for (String[] p : pairs) {
            CREATE_CODES.put(p[0], p[1]);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private String seedSource;
    private JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> departments = new LinkedHashMap<>();
    private final Map<String, JsonObject> workflows = new LinkedHashMap<>();
    private final Map<String, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> currentTokens = new HashMap<>(); // token -> user: sessions not ended by a password change or reset
    private final Map<String, Flow> flows = new LinkedHashMap<>();
    private final Map<String, JsonObject> notices = new LinkedHashMap<>();
    private final Map<String, Set<String>> noticeReads = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final Map<String, Set<String>> summariesSeen = new HashMap<>();
    /** Per user, the item last opened with getProcessDetail: the step actions sent from it name no MFL_ID. */
    private final Map<String, String> lastOpened = new HashMap<>();
    private int sequence;
    private long orderCounter;

    public OaStore() {
        reset();
    }

    // ------------------------------------------------------------------ seed

    public synchronized void reset() {
        seed = loadSeed();
        users.clear();
        passwords.clear();
        departments.clear();
        workflows.clear();
        projects.clear();
        tokens.clear();
        currentTokens.clear();
        flows.clear();
        notices.clear();
        noticeReads.clear();
        files.clear();
        verificationCodes.clear();
        summariesSeen.clear();
        lastOpened.clear();
        sequence = 0;
        orderCounter = 0;
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            departments.put(s(d, "SFD_ID"), d);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            passwords.put(s(u, "SFU_ID"), md5(s(u, "password")));
            u.remove("password");
            users.put(s(u, "SFU_ID"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("workflows")) {
            JsonObject w = e.getAsJsonObject();
            workflows.put(s(w, "MWF_Code"), w);
        }
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            projects.put(s(p, "PPI_ID"), p);
        }
        if (seed.has("flows")) {
            for (JsonElement e : seed.getAsJsonArray("flows")) {
                seedFlow(e.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.add("fList", new JsonArray());
            n.add("pics", new JsonArray());
            // "files": {name: text}, the attachments uploaded with it on the web.
            if (n.has("files")) {
                for (Map.Entry<String, JsonElement> file : n.remove("files").getAsJsonObject().entrySet()) {
                    Upload up = new Upload("file", file.getKey(), null, file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    n.getAsJsonArray("fList").add(attachment(up, storeFile(up)));
                }
            }
            notices.put(s(n, "INN_ID"), n);
        }
    }

    /**
     * An item started on the web before: its record, the steps up to its current node done by their
     * handlers, each at the time "steps" lists for it (else when the item was created), its attachments.
     */
    private void seedFlow(JsonObject o) {
        String code = s(o, "MWF_Code");
        Flow f = new Flow();
        f.id = s(o, "MFL_ID");
        f.code = code;
        f.applicant = s(o, "applicant");
        f.dept = s(users.get(f.applicant), "SFU_Department");
        f.record = o.getAsJsonObject("record").deepCopy();
        f.record.addProperty("MFL_ID", f.id);
        f.dataId = s(f.record, s(workflows.get(code), "idField"));
        f.title = s(o, "MFL_Title");
        f.created = s(o, "created");
        f.getTime = f.created;
        f.order = ++orderCounter;
        f.handlers = new ArrayList<>(Collections.singletonList(f.applicant));
        flows.put(f.id, f);
        int target = o.get("node").getAsInt();
        while (f.node < target && running(f)) {
            Map<String, String> p = new HashMap<>();
            p.put("next_MFN", s(nodeAt(f, f.node + 1), "MFN_ID"));
            step(f, f.handlers.get(0), p, f.node == 0 ? "提交" : "同意");
            JsonObject sign = f.signs.get(f.signs.size() - 1);
            String done = o.has("steps") ? o.getAsJsonArray("steps").get(f.signs.size() - 1).getAsString() : f.created;
            sign.addProperty("MFS_Date", done);
            f.getTime = done;
        }
        if (o.has("attachments")) {
            for (JsonElement e : o.getAsJsonArray("attachments")) {
                Upload up = new Upload("file", s(e.getAsJsonObject(), "name"), null,
                        s(e.getAsJsonObject(), "text").getBytes(StandardCharsets.UTF_8));
                JsonObject a = attachment(up, storeFile(up));
                a.addProperty("SFU_ID", f.applicant);
                f.attachments.add(a);
            }
        }
    }

    String seedSource() {
        return seedSource;
    }

    /** -Doaserver.seed, else stubs/oaserver/seed.json under the working directory, else the class path. */
    private JsonObject loadSeed() {
        List<File> candidates = new ArrayList<>();
        if (System.getProperty("oaserver.seed") != null) {
            candidates.add(new File(System.getProperty("oaserver.seed")));
        }
        candidates.add(new File("stubs/oaserver/seed.json"));
        for (File f : candidates) {
            if (f.isFile()) {
                try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    seedSource = f.getAbsolutePath();
                    return JsonParser.parseReader(r).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
        InputStream in = OaStore.class.getResourceAsStream("/oaserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found (working directory " + new File("").getAbsolutePath() + ")");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seedSource = "classpath:/oaserver/seed.json";
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String verificationCode(String phone) {
        return verificationCodes.get(phone);
    }

    // ------------------------------------------------------------------ the phone endpoint

    synchronized Reply phone(Map<String, String> p, List<Upload> uploads) {
        String action = p.get("do");
        if (empty(action)) {
            return fail("缺少参数 do");
        }
        String user;
        if (PUBLIC_ACTIONS.contains(action)) {
            user = tokens.get(nz(p.get("token")));
            if (user == null) {
                user = nz(p.get("SFU_ID"));
            }
        } else {
            String token = p.get("token");
            if (empty(token)) {
                return session("301", "请先登录");
            }
            user = tokens.get(token);
            if (user == null) {
                return session("302", "登录已失效，请重新登录");
            }
            if (!currentTokens.containsKey(token)) {
                return session("303", "账号已在其他设备登录，请重新登录");
            }
        }
        if (STEP_ACTIONS.contains(action) && empty(p.get("MFL_ID")) && lastOpened.containsKey(user)
                && !(action.equals("getNextNode") && !empty(p.get("MWF_Code")))) {
            p.put("MFL_ID", lastOpened.get(user));
        }
        switch (action) {
            // ---- login, session, users, departments
            case "login": return login(p);
            case "loginOut": return loginOut(p);
            case "changePassword": return changePassword(user, p);
            case "sendVerificationCode": return sendVerificationCode(p);
            case "findPassword": return findPassword(p);
            case "getUserInfo": return getUserInfo(user, p);
            case "getAllDepartmentsInfo": return listData(departmentList(null));
            case "getZnDepartmentInfo": return getZnDepartmentInfo(user, p);
            case "getDepartmentInfo": return getDepartmentInfo(p);
            case "getAllUsersInfo": return getAllUsersInfo(p);
            case "getUserCount": return ok(gson.toJsonTree(users.size()));
            case "checkAuth": return checkRole(user, "notice");
            case "checkReportAuth": return checkRole(user, "report");
            case "checkWeekPlanAuth": return checkRole(user, "weekplan");
            // ---- notices
            case "getAllNotices": return getAllNotices(user, p);
            case "getNoticeDetail": return getNoticeDetail(user, p);
            case "changeAllNoticesStatus": return changeAllNoticesStatus(user);
            case "publicNotice": return publicNotice(user, p);
            case "uploadAttach": return uploadAttach(p, uploads);
            case "getcNoticeContent": return noticeContent(p);
            case "getNoticePic": return staticFile(nz(p.get("INP_FilePath")));
            case "getNoticeAttach": return getNoticeAttach(p);
            // ---- workflow lists and details
            case "waitFor": return flowList(user, p, "waitFor");
            case "haveDone": return flowList(user, p, "haveDone");
            case "copyProcess": return flowList(user, p, "copyProcess");
            case "searchFlows": return flowList(user, p, "search");
            case "getMWFCode": return getMWFCode();
            case "getHaveDoneMWFCode": return getHaveDoneMWFCode(user);
            case "getProcessDetail": return getProcessDetail(user, p);
            case "check_node_btn": return checkNodeButton(p);
            case "changeShareState": return changeShareState(user, p);
            case "getNextNode": return getNextNode(user, p);
            case "getNextNodeLeave": return getNextNodeLeave(p);
            case "getNextUserLeave": return getNextUserLeave(user, p);
            case "getLastNode": return getLastNode(p);
            case "getChaosong": return getChaosong(user, p);
            case "submitWorkFlow": return submitWorkFlow(user, p);
            case "updateCode": return updateCode(p);
            // ---- attachments
            case "uploadWorkFlowAttach": return uploadWorkFlowAttach(user, p, uploads);
            case "getFlowAttachList": return getFlowAttachList(p);
            case "getFlowAttachDetail": return getFlowAttachDetail(p);
            case "deleteFlowAttach": return deleteFlowAttach(p);
            // ---- leave
            case "getLeaveTypeList": return listData(seed.getAsJsonArray("leaveTypes").deepCopy());
            case "getRemainderAnnual": return ok(gson.toJsonTree(remainingAnnual(or(p.get("OAL_User"), user), null)));
            case "getHaveDays": return getHaveDays(user, p);
            case "leaveApplication": return leaveApplication(user, p);
            // ---- look-ups
            case "getPurposeList": return listData(seed.getAsJsonArray("purposes").deepCopy());
            case "getSealType": return listData(seed.getAsJsonArray("sealTypes").deepCopy());
            case "getProject":
            case "getProjectList": return getProjects(p);
            case "getBussinessApply": return getBusinessApplies(user, p, true);
            case "getBussinessApply1": return getBusinessApplies(user, p, false);
            case "get_MFN_OA_EquipmentStock": return equipmentStockFlag(user, p);
            case "check_authorized_money": return checkAuthorizedMoney(p);
            // ---- expenses
            case "getTravelReimburseList": return expenseList(user, p, "FI_Travel");
            case "getDailyCostList": return expenseList(user, p, "FI_Daily_Cost");
            case "getTravelReimburseDetail": return expenseDetail(p, "FI_Travel");
            case "getDailyCostDetail": return expenseDetail(p, "FI_Daily_Cost");
            case "deleteTravel": return deleteOwnFlow(user, p, "FI_Travel");
            case "deleteDailyCost": return deleteOwnFlow(user, p, "FI_Daily_Cost");
            // ---- week plans and summaries
            case "getWeekPlanList": return getWeekPlanList(user, p);
            case "getWeekPlanDetail": return getWeekPlanDetail(p);
            case "deleteWeekPlan": return deleteOwnFlow(user, p, "SF_WeekPlan");
            case "getPersonalInformation": return getPersonalInformation(user, p);
            case "getPersonalUnReadInformation": return getPersonalUnReadInformation(user);
            default:
                if (CREATE_CODES.containsKey(action) || action.endsWith("Application")) {
                    return createOrUpdate(user, action, p);
                }
                if (action.startsWith("update") || action.startsWith("save") || action.equals("selectChargeProject")) {
                    return updateRecord(user, p);
                }
                return fail("未知的操作: " + action);
        }
    }

    // ------------------------------------------------------------------ replies

    private Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", "操作成功");
        o.add("data", data == null ? new JsonObject() : data);
        return Reply.json(o);
    }

    private Reply ok(String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return ok(data);
    }

    private Reply fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", FAIL);
        o.addProperty("message", message);
        o.add("data", new JsonObject());
        return Reply.json(o);
    }

    private Reply session(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return Reply.json(o);
    }

    /** {list:[...], records:n} */
    private Reply listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("records", list.size());
        data.addProperty("count", list.size());
        return ok(data);
    }

    /** One page of a list, as {list, records (total), count (this page)}. */
    private Reply page(List<JsonObject> all, Map<String, String> p, int defaultSize) {
        int size = parseInt(p.get("pagesize"), defaultSize);
        int page = Math.max(1, parseInt(p.get("page"), 1));
        if (size <= 0) {
            size = defaultSize;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("records", all.size());
        data.addProperty("count", list.size());
        data.addProperty("page", page);
        return ok(data);
    }

    // ------------------------------------------------------------------ login and users

    private Reply login(Map<String, String> p) {
        JsonObject u = userByLogin(p.get("username"));
        if (u == null || !md5Equals(passwords.get(s(u, "SFU_ID")), p.get("password"))) {
            return fail("用户名或密码错误");
        }
        String id = s(u, "SFU_ID");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        currentTokens.put(token, id);
        JsonObject list = new JsonObject();
        list.addProperty("SFU_ID", id);
        list.addProperty("token", token);
        list.addProperty("SFU_Name", s(u, "SFU_Name"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Reply loginOut(Map<String, String> p) {
        String token = p.get("token");
        String user = tokens.remove(token);
        if (user != null) {
            currentTokens.remove(token);
        }
        return ok(new JsonObject());
    }

    private Reply changePassword(String user, Map<String, String> p) {
        if (!md5Equals(passwords.get(user), p.get("Old_Password"))) {
            return fail("原密码错误");
        }
        if (empty(p.get("New_Password"))) {
            return fail("新密码不能为空");
        }
        passwords.put(user, p.get("New_Password").toLowerCase(Locale.ROOT));
        currentTokens.values().removeIf(user::equals);
        return ok(new JsonObject());
    }

    private Reply sendVerificationCode(Map<String, String> p) {
        JsonObject u = userByLogin(p.get("SFU_Login"));
        if (u == null) {
            return fail("工号不存在");
        }
        if (!s(u, "SFU_LinkMess").equals(nz(p.get("phoneNumber")))) {
            return fail("手机号与工号不匹配");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        verificationCodes.put(p.get("phoneNumber"), code);
        return ok(new JsonObject());
    }

    private Reply findPassword(Map<String, String> p) {
        JsonObject u = userByLogin(p.get("SFU_Login"));
        if (u == null || !s(u, "SFU_LinkMess").equals(nz(p.get("phoneNumber")))) {
            return fail("工号与手机号不匹配");
        }
        String code = verificationCodes.get(p.get("phoneNumber"));
        if (code == null || !code.equals(p.get("SVC_Code"))) {
            return fail("验证码错误");
        }
        if (empty(p.get("password"))) {
            return fail("新密码不能为空");
        }
        verificationCodes.remove(p.get("phoneNumber"));
        passwords.put(s(u, "SFU_ID"), p.get("password").toLowerCase(Locale.ROOT));
        currentTokens.values().removeIf(s(u, "SFU_ID")::equals);
        return ok(new JsonObject());
    }

    private Reply getUserInfo(String user, Map<String, String> p) {
        String id = or(p.get("SFU_ID"), user);
        JsonObject u = users.get(id);
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", userInfo(u));
        return ok(data);
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = contact(u);
        for (String key : new String[]{"SFU_Email", "SFU_LinkMess", "SFU_Birthday", "SFU_DutyType", "SFU_Department",
                "SFU_Login"}) {
            o.addProperty(key, s(u, key));
        }
        JsonObject company = company(s(u, "SFU_Department"));
        o.addProperty("SFU_InDepartmentID", company == null ? "" : s(company, "SFD_ID"));
        o.addProperty("SFU_InDepartment", company == null ? "" : s(company, "SFD_Name"));
        o.addProperty("SFS_Type", "");
        o.addProperty("SFS_Data", "");
        o.addProperty("HMH_New", s(u, "SF_PostName"));
        o.addProperty("HRT_New", s(u, "SFU_Title"));
        return o;
    }

    private JsonObject contact(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("SFU_ID", s(u, "SFU_ID"));
        o.addProperty("SFU_Name", s(u, "SFU_Name"));
        o.addProperty("SFU_Sex", s(u, "SFU_Sex"));
        o.addProperty("SFU_PhotoData", s(u, "SFU_PhotoData"));
        o.addProperty("SF_PostName", s(u, "SF_PostName"));
        o.addProperty("SFD_ID", s(u, "SFU_Department"));
        o.addProperty("SFD_Name", deptName(s(u, "SFU_Department")));
        o.addProperty("SFU_LinkMess", s(u, "SFU_LinkMess"));
        o.addProperty("SFU_Email", s(u, "SFU_Email"));
        return o;
    }

    private JsonArray departmentList(String companyId) {
        JsonArray list = new JsonArray();
        for (JsonObject d : departments.values()) {
            if (companyId != null) {
                JsonObject c = company(s(d, "SFD_ID"));
                if (c == null || !s(c, "SFD_ID").equals(companyId)) {
                    continue;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("SFD_ID", s(d, "SFD_ID"));
            o.addProperty("SFD_Name", s(d, "SFD_Name"));
            o.addProperty("SFD_Parent", s(d, "parent"));
            int count = 0;
            for (JsonObject u : users.values()) {
                if (s(u, "SFU_Department").equals(s(d, "SFD_ID"))) {
                    count++;
                }
            }
            o.addProperty("count", count);
            list.add(o);
        }
        return list;
    }

    private Reply getZnDepartmentInfo(String user, Map<String, String> p) {
        String dept = or(p.get("SFD_ID"), users.containsKey(user) ? s(users.get(user), "SFU_Department") : "");
        JsonObject c = company(dept);
        return listData(departmentList(c == null ? null : s(c, "SFD_ID")));
    }

    private Reply getDepartmentInfo(Map<String, String> p) {
        JsonObject d = departments.get(nz(p.get("SFD_ID")));
        if (d == null) {
            return fail("部门不存在");
        }
        String name = nz(p.get("SFU_Name")).trim();
        JsonArray list = new JsonArray();
        for (JsonObject u : users.values()) {
            if (s(u, "SFU_Department").equals(s(d, "SFD_ID"))
                    && (name.isEmpty() || s(u, "SFU_Name").contains(name) || s(u, "SFU_Login").contains(name))) {
                list.add(contact(u));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("SFD_ID", s(d, "SFD_ID"));
        data.addProperty("SFD_Name", s(d, "SFD_Name"));
        data.add("list", list);
        data.addProperty("records", list.size());
        return ok(data);
    }

    private Reply getAllUsersInfo(Map<String, String> p) {
        String name = nz(p.get("SFU_Name")).trim();
        String dept = nz(p.get("SFD_ID"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (!name.isEmpty() && !s(u, "SFU_Name").contains(name) && !s(u, "SFU_Login").contains(name)) {
                continue;
            }
            if (!dept.isEmpty() && departments.containsKey(dept) && !s(u, "SFU_Department").equals(dept)) {
                continue;
            }
            all.add(contact(u));
        }
        return page(all, p, 1000);
    }

    private Reply checkRole(String user, String role) {
        JsonObject u = users.get(user);
        if (u != null && u.has("roles")) {
            for (JsonElement r : u.getAsJsonArray("roles")) {
                if (role.equals(r.getAsString())) {
                    return ok(new JsonObject());
                }
            }
        }
        return fail("您没有该功能的权限");
    }

    // ------------------------------------------------------------------ notices

    private boolean channelMatches(JsonObject n, String channel) {
        return empty(channel) || s(n, "INN_Channel").equals(channel);
    }

    private List<JsonObject> sortedNotices() {
        List<JsonObject> all = new ArrayList<>(notices.values());
        all.sort(Comparator.comparing((JsonObject n) -> s(n, "INN_Date")).thenComparing(n -> s(n, "INN_ID")).reversed());
        return all;
    }

    private Reply getAllNotices(String user, Map<String, String> p) {
        String status = nz(p.get("INR_Status"));
        String title = nz(p.get("INN_Title")).trim();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : sortedNotices()) {
            if (!channelMatches(n, p.get("INN_Channel")) || (!title.isEmpty() && !s(n, "INN_Title").contains(title))) {
                continue;
            }
            boolean read = noticeReads.getOrDefault(s(n, "INN_ID"), Collections.emptySet()).contains(user);
            if (("N".equals(status) && read) || ("Y".equals(status) && !read)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("INN_ID", s(n, "INN_ID"));
            o.addProperty("INN_Title", s(n, "INN_Title"));
            o.addProperty("INN_Date", s(n, "INN_Date"));
            o.addProperty("INN_Channel", s(n, "INN_Channel"));
            o.addProperty("INR_Status", read ? "Y" : "N");
            o.addProperty("uniqueId", s(n, "INN_ID"));
            o.addProperty("SFU_Name", userName(s(n, "SFU_ID")));
            o.addProperty("SFD_Name", deptName(s(n, "SFD_ID")));
            all.add(o);
        }
        return page(all, p, 30);
    }

    private Reply getNoticeDetail(String user, Map<String, String> p) {
        JsonObject n = notices.get(nz(p.get("INN_ID")));
        if (n == null) {
            return fail("通知不存在");
        }
        noticeReads.computeIfAbsent(s(n, "INN_ID"), k -> new HashSet<>()).add(user);
        JsonObject data = new JsonObject();
        data.addProperty("INN_ID", s(n, "INN_ID"));
        data.addProperty("INN_Title", s(n, "INN_Title"));
        data.addProperty("INN_Content", s(n, "INN_Content"));
        data.addProperty("INN_Channel", s(n, "INN_Channel"));
        data.addProperty("INN_Date", s(n, "INN_Date"));
        data.addProperty("SFU_Name", userName(s(n, "SFU_ID")));
        data.addProperty("SFD_Name", deptName(s(n, "SFD_ID")));
        data.add("fList", n.getAsJsonArray("fList").deepCopy());
        JsonArray pics = n.getAsJsonArray("pics");
        data.addProperty("INP_FilePath", pics.size() > 0 ? pics.get(0).getAsString() : "");
        data.add("pList", pics.deepCopy());
        return ok(data);
    }

    private Reply changeAllNoticesStatus(String user) {
        for (String id : notices.keySet()) {
            noticeReads.computeIfAbsent(id, k -> new HashSet<>()).add(user);
        }
        return ok(new JsonObject());
    }

    private Reply publicNotice(String user, Map<String, String> p) {
        if (!OK.equals(codeOf(checkRole(user, "notice")))) {
            return fail("您没有发布公告的权限");
        }
        if (empty(p.get("INN_Title")) || empty(p.get("INN_Content"))) {
            return fail("标题和内容不能为空");
        }
        boolean known = false;
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            known |= c.getAsString().equals(p.get("INN_Channel"));
        }
        if (!known) {
            return fail("请选择频道");
        }
        JsonObject n = new JsonObject();
        String id = newId("INN");
        n.addProperty("INN_ID", id);
        n.addProperty("INN_Title", p.get("INN_Title"));
        n.addProperty("INN_Content", p.get("INN_Content"));
        n.addProperty("INN_Channel", p.get("INN_Channel"));
        n.addProperty("INN_Date", or(p.get("INN_Date"), now()));
        n.addProperty("SFU_ID", user);
        n.addProperty("SFD_ID", or(p.get("SFD_ID"), s(users.get(user), "SFU_Department")));
        n.add("fList", new JsonArray());
        n.add("pics", new JsonArray());
        notices.put(id, n);
        noticeReads.computeIfAbsent(id, k -> new HashSet<>()).add(user);
        return ok("INN_ID", id);
    }

    private Reply uploadAttach(Map<String, String> p, List<Upload> uploads) {
        JsonObject n = notices.get(nz(p.get("INN_ID")));
        if (n == null) {
            return fail("通知不存在");
        }
        if (uploads.isEmpty()) {
            return fail("没有上传文件");
        }
        String path = null;
        for (Upload up : uploads) {
            path = storeFile(up);
            if (isImage(up.name, up.type)) {
                n.getAsJsonArray("pics").add(path);
            } else {
                n.getAsJsonArray("fList").add(attachment(up, path));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("INN_ID", s(n, "INN_ID"));
        data.addProperty("filePath", path);
        return ok(data);
    }

    private Reply noticeContent(Map<String, String> p) {
        JsonObject n = notices.get(nz(p.get("INN_ID")));
        if (n == null) {
            return Reply.notFound();
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"></head><body>");
        for (String line : s(n, "INN_Content").split("\n")) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        for (JsonElement pic : n.getAsJsonArray("pics")) {
            html.append("<p><img style=\"max-width:100%\" src=\"phone.php?do=getNoticePic&INP_FilePath=")
                    .append(urlEncode(pic.getAsString())).append("\"/></p>");
        }
        html.append("</body></html>");
        return Reply.html(html.toString());
    }

    /** A notice's stored attachment, found by INA_ID, or by INA_Title when no id matches. */
    private Reply getNoticeAttach(Map<String, String> p) {
        JsonObject found = null;
        for (JsonObject n : notices.values()) {
            for (JsonElement e : n.getAsJsonArray("fList")) {
                JsonObject a = e.getAsJsonObject();
                if (s(a, "INA_ID").equals(nz(p.get("INA_ID")))) {
                    found = a;
                } else if (found == null && s(a, "INA_Title").equals(nz(p.get("INA_Title")))) {
                    found = a;
                }
            }
        }
        return download(found == null ? null : files.get(s(found, "INA_PathName")));
    }

    /** A stored attachment as a download; the app's file callback sizes it by Accept-Length. */
    private Reply download(StoredFile file) {
        if (file == null) {
            Reply r = fail("附件不存在");
            r.status = 404;
            return r;
        }
        Reply r = Reply.bytes(file.type, file.data);
        r.headers.put("Content-Disposition", "attachment; filename=\"" + urlEncode(file.name) + "\"");
        r.headers.put("Content-MD5", md5Hex(file.data));
        r.headers.put("Accept-Length", String.valueOf(file.data.length));
        return r;
    }

    // ------------------------------------------------------------------ workflow definitions

    private JsonArray nodes(String code) {
        JsonObject w = workflows.get(code);
        return w == null ? new JsonArray() : w.getAsJsonArray("nodes");
    }

    private JsonObject nodeAt(Flow f, int i) {
        JsonArray nodes = nodes(f.code);
        return i >= 0 && i < nodes.size() ? nodes.get(i).getAsJsonObject() : null;
    }

    private int nodeIndex(String code, String nodeId) {
        JsonArray nodes = nodes(code);
        for (int i = 0; i < nodes.size(); i++) {
            if (s(nodes.get(i).getAsJsonObject(), "MFN_ID").equals(nodeId)) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject nodeById(String nodeId) {
        for (JsonObject w : workflows.values()) {
            for (JsonElement e : w.getAsJsonArray("nodes")) {
                if (s(e.getAsJsonObject(), "MFN_ID").equals(nodeId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private boolean lastNode(Flow f) {
        return f.node >= nodes(f.code).size() - 1;
    }

    /** Who handles a node: "applicant", "leader" (of the department), "dept:ID" (its leader), "user:A,B". */
    private List<String> resolve(String spec, String dept, String applicant) {
        List<String> out = new ArrayList<>();
        if (spec == null || spec.isEmpty()) {
            return out;
        }
        if (spec.equals("applicant")) {
            out.add(applicant);
        } else if (spec.equals("leader")) {
            String d = dept;
            while (d != null && departments.containsKey(d)) {
                String leader = s(departments.get(d), "leader");
                // A leader's own item goes to the leader of the department above.
                if (!leader.isEmpty() && (!leader.equals(applicant) || s(departments.get(d), "parent").isEmpty())) {
                    out.add(leader);
                    break;
                }
                d = s(departments.get(d), "parent");
            }
        } else if (spec.startsWith("dept:")) {
            JsonObject d = departments.get(spec.substring(5));
            if (d != null && !s(d, "leader").isEmpty()) {
                out.add(s(d, "leader"));
            }
        } else if (spec.startsWith("user:")) {
            out.addAll(split(spec.substring(5)));
        }
        return out;
    }

    private List<String> nodeHandlers(JsonObject node, Flow f, String deptOverride) {
        String dept = deptOverride != null && departments.containsKey(deptOverride) ? deptOverride : f.dept;
        return resolve(s(node, "handler"), dept, f.applicant);
    }

    private JsonArray userArray(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("SFU_ID", id);
            o.addProperty("SFU_Name", userName(id));
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ flows: create, update, step

    private Flow newFlow(String code, String user, Map<String, String> p) {
        JsonObject w = workflows.get(code);
        Flow f = new Flow();
        f.code = code;
        f.applicant = user;
        f.dept = s(users.get(user), "SFU_Department");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if ((k.equals("SFD_ID") || k.endsWith("_Department") || k.endsWith("_Dept") || k.endsWith("_InDepartment"))
                    && departments.containsKey(e.getValue())) {
                f.dept = e.getValue();
                break;
            }
        }
        String idField = s(w, "idField");
        f.record = recordOf(p);
        String given = s(f.record, idField);
        int cut = idField.indexOf('_');
        f.dataId = !given.isEmpty() ? given : newId(idField.isEmpty() ? "DAT" : cut < 0 ? idField : idField.substring(0, cut));
        f.id = code.equals("SF_WeekPlan") ? f.dataId : newId("MFL");
        if (!idField.isEmpty()) {
            f.record.addProperty(idField, f.dataId);
        }
        f.record.addProperty("MFL_ID", f.id);
        f.title = or(p.get("MFL_Title"), userName(user) + "的" + or(p.get("name"), s(w, "MWF_Name")));
        f.created = now();
        f.getTime = f.created;
        f.order = ++orderCounter;
        f.node = 0;
        f.handlers = new ArrayList<>(Collections.singletonList(user));
        flows.put(f.id, f);
        return f;
    }

    /** A field of one row of a sub-table, as OaServer.put numbers it: SubTable[0][FIA_Money]. */
    private static final Pattern ROW_FIELD = Pattern.compile("(\\w+)\\[(\\d+)]\\[(\\w+)]");

    /** A record field, or a field of one row of a sub-table. */
    private JsonObject recordOf(Map<String, String> p) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            Matcher row = ROW_FIELD.matcher(e.getKey());
            if (row.matches()) {
                if (!r.has(row.group(1))) {
                    r.add(row.group(1), new JsonArray());
                }
                JsonArray rows = r.getAsJsonArray(row.group(1));
                int index = Integer.parseInt(row.group(2));
                while (rows.size() <= index) {
                    rows.add(new JsonObject());
                }
                rows.get(index).getAsJsonObject().addProperty(row.group(3), nz(e.getValue()));
            } else if (!CONTROL.contains(e.getKey())) {
                r.addProperty(e.getKey(), nz(e.getValue()));
            }
        }
        return r;
    }

    private void merge(Flow f, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> e : recordOf(p).entrySet()) {
            if (!e.getKey().equals("MFL_ID") && !e.getKey().equals("SFU_ID") && !e.getKey().equals("SFD_ID")) {
                f.record.add(e.getKey(), e.getValue());
            }
        }
        if (!empty(p.get("MFL_Title"))) {
            f.title = p.get("MFL_Title");
        }
    }

    /** The flow a request points at: by MFL_ID, else by a record id field (OAL_ID, FT_ID, ...). */
    private Flow findFlow(Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        if (f != null) {
            return f;
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (!k.endsWith("_ID") || FOREIGN_IDS.contains(k) || empty(e.getValue())) {
                continue;
            }
            for (Flow c : flows.values()) {
                if (e.getValue().equals(c.dataId) || e.getValue().equals(s(c.record, k))) {
                    return c;
                }
            }
        }
        String data = p.get("Data_ID");
        if (!empty(data)) {
            for (Flow c : flows.values()) {
                if (data.equals(c.dataId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private Reply createOrUpdate(String user, String action, Map<String, String> p) {
        Flow existing = findFlow(p);
        if (existing != null) {
            merge(existing, p);
            return flowReply(existing);
        }
        if (action.equals("updateWeekPlan") && !empty(p.get("SFW_ID"))) {
            return fail("周计划不存在");
        }
        String code = CREATE_CODES.get(action);
        if (!empty(p.get("MWF_Code")) && workflows.containsKey(p.get("MWF_Code"))) {
            code = p.get("MWF_Code");
        }
        if (code == null || !workflows.containsKey(code)) {
            return fail("未知的流程: " + action);
        }
        Flow f = newFlow(code, user, p);
        if (!empty(p.get("next_user_id")) || workflows.get(code).has("autoSubmit")) {
            step(f, user, p, "提交");
        }
        return flowReply(f);
    }

    private Reply flowReply(Flow f) {
        JsonObject data = new JsonObject();
        data.addProperty("MFL_ID", f.id);
        data.addProperty("Data_ID", f.dataId);
        String idField = s(workflows.get(f.code), "idField");
        if (!idField.isEmpty()) {
            data.addProperty(idField, f.dataId);
        }
        data.addProperty("MFL_State", f.state);
        JsonObject list = data.deepCopy();
        data.add("list", list);
        return ok(data);
    }

    private Reply updateRecord(String user, Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null && empty(p.get("MFL_ID"))) {
            f = flows.get(nz(lastOpened.get(user)));
        }
        if (f == null) {
            return fail("记录不存在");
        }
        merge(f, p);
        if (p.containsKey("PDF_ChargeProject")) {
            f.record.addProperty("PDF_ChargeProjectName", userName(p.get("PDF_ChargeProject")));
        }
        return flowReply(f);
    }

    private Reply leaveApplication(String user, Map<String, String> p) {
        String annual = s(seed, "annualLeaveType");
        if (annual.equals(p.get("OAL_Type")) || "年假".equals(p.get("OAL_Type_Name"))) {
            double days = parseDouble(p.get("OAL_PlanDay"), 0);
            if (days > remainingAnnual(or(p.get("OAL_User"), user), null)) {
                return fail("年休假剩余天数不足");
            }
        }
        Map<String, String> q = new LinkedHashMap<>(p);
        JsonObject c = company(or(p.get("OAL_Department"), s(users.get(user), "SFU_Department")));
        if (empty(q.get("MWF_Code")) && c != null && "SFD20091121001".equals(s(c, "SFD_ID"))) {
            q.put("MWF_Code", "OA_Leave_ZN");
        }
        return createOrUpdate(user, "leaveApplication", q);
    }

    /** Records the step of the user on the flow's current node and moves the flow on. */
    private void step(Flow f, String user, Map<String, String> p, String defaultResult) {
        JsonObject node = nodeAt(f, f.node);
        String result = or(p.get("sign_result"), defaultResult);
        JsonObject sign = new JsonObject();
        sign.addProperty("MFN_ID", s(node, "MFN_ID"));
        sign.addProperty("MFN_Name", s(node, "MFN_Name"));
        sign.addProperty("", s(node, "MFN_Name"));
        sign.addProperty("SFU_ID", user);
        sign.addProperty("SFU_Name", userName(user));
        sign.addProperty("SFD_Name", deptName(s(users.get(user), "SFU_Department")));
        sign.addProperty("MFS_Date", now());
        sign.addProperty("MFS_Arrived", f.getTime);
        sign.addProperty("MFS_Result", result);
        sign.addProperty("MFS_Opinion", nz(p.get("sign_text")));
        sign.addProperty("MFS_Field", nz(p.get("MFS_Field")));
        sign.addProperty("MIN_DoType", s(node, "MIN_DoType"));
        f.signs.add(sign);
        f.done.add(user);
        f.shares.addAll(split(p.get("share_user_id")));
        f.order = ++orderCounter;

        if ("multiple".equals(s(node, "MIN_DoType")) && f.handlers.size() > 1 && !"finish".equals(p.get("btnState"))) {
            f.handlers.remove(user);
            return;
        }
        String backNode = p.get("last_node_ID");
        if (!empty(backNode) && nodeIndex(f.code, backNode) >= 0) {
            f.node = nodeIndex(f.code, backNode);
            List<String> back = split(p.get("last_SFU_ID"));
            f.handlers = back.isEmpty() ? nodeHandlers(nodeAt(f, f.node), f, null) : back;
            f.state = "Submit";
            f.getTime = now();
            return;
        }
        if (result.contains("不同意") || result.contains("退回") || result.contains("驳回")) {
            f.node = 0;
            f.handlers = new ArrayList<>(Collections.singletonList(f.applicant));
            f.state = "Submit";
            f.getTime = now();
            return;
        }
        if ("finish".equals(p.get("btnState")) || lastNode(f)) {
            f.state = "Finish";
            f.handlers = new ArrayList<>();
            f.getTime = now();
            return;
        }
        int next = f.node + 1;
        int chosen = nodeIndex(f.code, p.get("next_MFN"));
        if (chosen > 0) {
            next = chosen;
        }
        f.node = next;
        List<String> handlers = split(p.get("next_user_id"));
        if (handlers.isEmpty()) {
            handlers = nodeHandlers(nodeAt(f, next), f, null);
        }
        if (handlers.isEmpty()) {
            handlers.add(f.applicant);
        }
        f.handlers = handlers;
        f.state = "Submit";
        f.getTime = now();
    }

    private Reply submitWorkFlow(String user, Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        if (f == null) {
            return fail("流程不存在");
        }
        if (!running(f) || !f.handlers.contains(user)) {
            return fail("该流程已经被办理");
        }
        step(f, user, p, f.node == 0 ? "提交" : "同意");
        JsonObject data = new JsonObject();
        data.addProperty("MFL_ID", f.id);
        data.addProperty("MFL_State", f.state);
        JsonObject node = nodeAt(f, f.node);
        data.addProperty("MFN_Name", running(f) ? s(node, "MFN_Name") : "结束");
        data.add("next_user", userArray(f.handlers));
        return ok(data);
    }

    private Reply updateCode(Map<String, String> p) {
        String id = nz(p.get("id"));
        String type = nz(p.get("type"));
        String field = "2".equals(type) ? "BMC_Code" : "3".equals(type) ? "BCC_Code" : "PPI_Code";
        if (projects.containsKey(id) && "PPI_Code".equals(field)) {
            projects.get(id).addProperty("PPI_Code", nz(p.get("code")));
        }
        for (Flow f : flows.values()) {
            for (Map.Entry<String, JsonElement> e : f.record.entrySet()) {
                if (e.getKey().endsWith("_ID") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(id)) {
                    f.record.addProperty(field, nz(p.get("code")));
                    return flowReply(f);
                }
            }
        }
        return projects.containsKey(id) ? ok("PPI_ID", id) : fail("记录不存在");
    }

    // ------------------------------------------------------------------ flows: lists and details

    private boolean running(Flow f) {
        return "Submit".equals(f.state);
    }

    private JsonObject listItem(Flow f) {
        JsonObject o = new JsonObject();
        JsonObject applicant = users.get(f.applicant);
        JsonObject node = nodeAt(f, f.node);
        o.addProperty("MFL_ID", f.id);
        o.addProperty("MFL_Title", f.title);
        o.addProperty("MFI_DataID", f.dataId);
        o.addProperty("MIN_GetTime", f.getTime);
        o.addProperty("MFL_Start", f.created);
        o.addProperty("MWF_Code", f.code);
        o.addProperty("MWF_Name", s(workflows.get(f.code), "MWF_Name"));
        o.addProperty("SFU_ID", f.applicant);
        o.addProperty("SFU_Name", s(applicant, "SFU_Name"));
        o.addProperty("SFU_Sex", s(applicant, "SFU_Sex"));
        o.addProperty("SFU_PhotoData", s(applicant, "SFU_PhotoData"));
        o.addProperty("SFD_Name", deptName(f.dept));
        o.addProperty("MFL_Creator", f.applicant);
        o.addProperty("MFL_State", f.state);
        o.addProperty("MFN_ID", running(f) ? s(node, "MFN_ID") : "");
        o.addProperty("MFN_Name", running(f) ? s(node, "MFN_Name") : "结束");
        o.addProperty("uniqueId", f.id + "-" + f.signs.size());
        return o;
    }

    private Reply flowList(String user, Map<String, String> p, String kind) {
        String title = nz(p.get("MFL_Title")).trim();
        String code = nz(p.get("MWF_Code"));
        String dept = nz(p.get("SFD_ID"));
        String creator = nz(p.get("MFL_Creator"));
        String state = nz(p.get("MFL_State"));
        List<Flow> matched = new ArrayList<>();
        for (Flow f : flows.values()) {
            boolean in;
            switch (kind) {
                case "waitFor": in = running(f) && f.handlers.contains(user); break;
                case "haveDone": in = f.done.contains(user); break;
                case "copyProcess": in = f.shares.contains(user); break;
                default: in = f.applicant.equals(user) || f.done.contains(user) || f.handlers.contains(user)
                        || f.shares.contains(user);
            }
            if (!in || (!title.isEmpty() && !f.title.contains(title)) || (!code.isEmpty() && !code.equals(f.code))
                    || (!creator.isEmpty() && !"null".equals(creator) && !creator.equals(f.applicant))
                    || (!state.isEmpty() && !state.equals(f.state))) {
                continue;
            }
            if (departments.containsKey(dept) && !dept.equals(f.dept)) {
                continue;
            }
            matched.add(f);
        }
        matched.sort(Comparator.comparingLong((Flow f) -> f.order).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Flow f : matched) {
            JsonObject o = listItem(f);
            // The user's relation to the item: the search list opens it as 待办, 已办 or 抄送.
            o.addProperty("type", running(f) && f.handlers.contains(user) ? "待办" : f.shares.contains(user) ? "抄送" : "已办");
            if (kind.equals("copyProcess")) {
                o.addProperty("MFS_ReadState", f.sharesRead.contains(user) ? "Y" : "N");
            }
            items.add(o);
        }
        return page(items, p, 15);
    }

    private Reply getMWFCode() {
        JsonArray inner = new JsonArray();
        for (JsonObject w : workflows.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("MWF_Code", s(w, "MWF_Code"));
            o.addProperty("MWF_Name", s(w, "MWF_Name"));
            o.addProperty("", s(w, "MWF_Name"));
            inner.add(o);
        }
        JsonArray list = new JsonArray();
        list.add(inner);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("records", inner.size());
        return ok(data);
    }

    private Reply getHaveDoneMWFCode(String user) {
        Set<String> codes = new LinkedHashSet<>();
        for (Flow f : flows.values()) {
            if (f.done.contains(user)) {
                codes.add(f.code);
            }
        }
        JsonArray list = new JsonArray();
        for (String c : codes) {
            JsonObject o = new JsonObject();
            o.addProperty("MWF_Code", c);
            o.addProperty("MWF_Name", s(workflows.get(c), "MWF_Name"));
            list.add(o);
        }
        return listData(list);
    }

    private String nodeState(Flow f) {
        if (!running(f) || lastNode(f)) {
            return "End";
        }
        return f.node == 0 ? "Begin" : "Middle";
    }

    private Reply getProcessDetail(String user, Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        lastOpened.put(user, f.id);
        JsonObject node = nodeAt(f, f.node);
        JsonObject main = f.record.deepCopy();
        JsonObject applicant = users.get(f.applicant);
        main.addProperty("MFL_ID", f.id);
        main.addProperty("MFL_Title", f.title);
        main.addProperty("MWF_Code", f.code);
        main.addProperty("MWF_Name", s(workflows.get(f.code), "MWF_Name"));
        main.addProperty("MFI_DataID", f.dataId);
        main.addProperty("MFL_State", f.state);
        main.addProperty("MFL_Start", f.created);
        main.addProperty("MFL_Creator", f.applicant);
        main.addProperty("MFN_ID", running(f) ? s(node, "MFN_ID") : "");
        main.addProperty("MFN_Name", running(f) ? s(node, "MFN_Name") : "结束");
        main.addProperty("", running(f) ? s(node, "MFN_ID") : "");
        main.addProperty("MIN_DoType", s(node, "MIN_DoType"));
        main.addProperty("nodeState", nodeState(f));
        main.addProperty("IsBeginFalg", running(f) && f.node == 0);
        main.addProperty("isHandler", running(f) && f.handlers.contains(user));
        if (!main.has("SFU_Name")) {
            main.addProperty("SFU_Name", s(applicant, "SFU_Name"));
        }
        if (!main.has("SFD_Name")) {
            main.addProperty("SFD_Name", deptName(f.dept));
        }
        // A seal item stores the purpose's SFC_Code; its detail shows the purpose by name.
        for (JsonElement e : seed.getAsJsonArray("purposes")) {
            if (!empty(s(main, "SEAL_Purpose")) && s(e.getAsJsonObject(), "SFC_Code").equals(s(main, "SEAL_Purpose"))) {
                main.addProperty("SEAL_Purpose", s(e.getAsJsonObject(), "SFC_Name"));
            }
        }
        JsonArray attachList = new JsonArray();
        for (JsonObject a : f.attachments) {
            JsonObject o = new JsonObject();
            o.addProperty("IAA_ID", s(a, "INA_ID"));
            o.addProperty("IAA_Name", s(a, "INA_Title"));
            o.addProperty("IAA_Size", s(a, "INA_Size"));
            attachList.add(o);
        }
        main.add("attach_list", attachList);
        JsonArray signInfo = new JsonArray();
        for (JsonObject sign : f.signs) {
            signInfo.add(sign.deepCopy());
        }
        if (running(f)) {
            JsonObject pending = new JsonObject();
            pending.addProperty("MFN_ID", s(node, "MFN_ID"));
            pending.addProperty("MFN_Name", s(node, "MFN_Name"));
            pending.addProperty("", s(node, "MFN_Name"));
            pending.addProperty("SFU_Name", names(f.handlers));
            pending.addProperty("SFD_Name", f.handlers.isEmpty() ? "" : deptName(s(users.get(f.handlers.get(0)), "SFU_Department")));
            pending.addProperty("MFS_Date", "");
            pending.addProperty("MFS_Result", "办理中");
            pending.addProperty("MFS_Opinion", "");
            pending.addProperty("MIN_DoType", s(node, "MIN_DoType"));
            signInfo.add(pending);
        }
        JsonObject list = new JsonObject();
        list.add("mainInfo", main);
        list.add("signInfo", signInfo);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Reply checkNodeButton(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        JsonObject node = nodeAt(f, f.node);
        JsonObject list = new JsonObject();
        list.addProperty("", s(node, "MIN_DoType"));
        list.addProperty("MIN_DoType", s(node, "MIN_DoType"));
        list.addProperty("btnState", !running(f) || lastNode(f) ? "finish" : "submit");
        list.addProperty("MFN_ID", s(node, "MFN_ID"));
        list.addProperty("MFN_Name", s(node, "MFN_Name"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Reply changeShareState(String user, Map<String, String> p) {
        Flow f = flows.get(or(p.get("MFL_ID"), p.get("")));
        if (f == null || !f.shares.contains(user)) {
            return fail("抄送记录不存在");
        }
        f.sharesRead.add(user);
        return ok(new JsonObject());
    }

    private Reply getNextNode(String user, Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        String code = f != null ? f.code : nz(p.get("MWF_Code"));
        if (!workflows.containsKey(code)) {
            return fail("流程不存在");
        }
        if (f != null && (!running(f) || !f.handlers.contains(user))) {
            return fail("该流程已经被办理");
        }
        Flow probe = f;
        if (probe == null) {
            probe = new Flow();
            probe.code = code;
            probe.applicant = user;
            probe.dept = s(users.get(user), "SFU_Department");
        }
        JsonObject next = nodeAt(probe, probe.node + 1);
        if (next == null) {
            return fail("当前已是最后节点");
        }
        List<String> handlers = nodeHandlers(next, probe, p.get("SFD_ID_Select"));
        JsonObject data = new JsonObject();
        data.addProperty("MFN_ID", s(next, "MFN_ID"));
        data.addProperty("MFN_Name", s(next, "MFN_Name"));
        data.addProperty("MFT_Next", s(next, "MFN_ID"));
        data.addProperty("Roles", s(next, "SRL_Name"));
        data.addProperty("MIN_DoType", s(next, "MIN_DoType"));
        data.add("Users", userArray(handlers));
        JsonObject item = new JsonObject();
        item.addProperty("MFN_ID", s(next, "MFN_ID"));
        item.addProperty("MFN_Name", s(next, "MFN_Name"));
        item.addProperty("MFT_Next", s(next, "MFN_ID"));
        item.addProperty("Roles", s(next, "SRL_Name"));
        item.add("Users", userArray(handlers));
        JsonArray list = new JsonArray();
        list.add(item);
        data.add("list", list);
        return ok(data);
    }

    private Reply getNextNodeLeave(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        JsonArray list = new JsonArray();
        JsonObject current = nodeAt(f, f.node);
        JsonObject next = running(f) ? nodeAt(f, f.node + 1) : null;
        if (next != null) {
            JsonObject o = new JsonObject();
            o.addProperty("MFN_ID", s(current, "MFN_ID"));
            o.addProperty("MFN_Name", s(next, "MFN_Name"));
            o.addProperty("MFT_Next", s(next, "MFN_ID"));
            o.addProperty("Roles", s(next, "SRL_Name"));
            list.add(o);
        }
        return listData(list);
    }

    private Reply getNextUserLeave(String user, Map<String, String> p) {
        Flow f = findFlow(p);
        JsonObject node = nodeById(nz(p.get("MFN_ID")));
        if (node == null) {
            return fail("节点不存在");
        }
        List<String> handlers;
        if (f != null) {
            handlers = nodeHandlers(node, f, null);
        } else {
            handlers = resolve(s(node, "handler"), or(p.get("SFD_ID"), s(users.get(user), "SFU_Department")), user);
        }
        JsonObject list = new JsonObject();
        list.addProperty("SRL_Name", s(node, "SRL_Name"));
        list.addProperty("SFU_ID", String.join(",", handlers));
        list.addProperty("SFU_Name", names(handlers));
        list.addProperty("MFN_ID", s(node, "MFN_ID"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Reply getLastNode(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        JsonArray list = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject sign : f.signs) {
            int index = nodeIndex(f.code, s(sign, "MFN_ID"));
            if (index < f.node && seen.add(s(sign, "MFN_ID"))) {
                JsonObject o = new JsonObject();
                o.addProperty("MFN_ID", s(sign, "MFN_ID"));
                o.addProperty("MFN_Name", s(sign, "MFN_Name"));
                o.addProperty("SFU_ID", s(sign, "SFU_ID"));
                o.addProperty("SFU_Name", s(sign, "SFU_Name"));
                list.add(o);
            }
        }
        return listData(list);
    }

    private Reply getChaosong(String user, Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        JsonObject node = nodeById(nz(p.get("MFN_ID")));
        if (node == null && f != null) {
            node = nodeAt(f, f.node);
        }
        JsonArray list = new JsonArray();
        if (node != null && node.has("cc")) {
            String dept = f != null ? f.dept : or(p.get("SFD_ID"), s(users.get(user), "SFU_Department"));
            list = userArray(resolve(s(node, "cc"), dept, f != null ? f.applicant : user));
        }
        return listData(list);
    }

    // ------------------------------------------------------------------ attachments and files

    private String storeFile(Upload up) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        String safe = up.name.replaceAll("[\\\\/]", "_");
        String path = "upload/" + day + "/" + newId("F") + "_" + safe;
        files.put(path, new StoredFile(up.name, or(up.type, guessType(up.name)), up.data));
        return path;
    }

    private JsonObject attachment(Upload up, String path) {
        JsonObject a = new JsonObject();
        a.addProperty("INA_ID", newId("INA"));
        a.addProperty("INA_Title", up.name);
        a.addProperty("INA_Size", size(up.data.length));
        a.addProperty("INA_PathName", path);
        a.addProperty("url", "http://oa-server.example/static/" + path);
        int dot = up.name.lastIndexOf('.');
        a.addProperty("MFA_Type", dot < 0 ? "" : up.name.substring(dot + 1).toLowerCase(Locale.ROOT));
        a.addProperty("Data_Type", isImage(up.name, up.type) ? 1 : 0);
        a.addProperty("INA_Date", now());
        return a;
    }

    private Reply uploadWorkFlowAttach(String user, Map<String, String> p, List<Upload> uploads) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        if (f == null) {
            return fail("流程不存在");
        }
        if (uploads.isEmpty()) {
            return fail("没有上传文件");
        }
        String path = null;
        for (Upload up : uploads) {
            path = storeFile(up);
            JsonObject a = attachment(up, path);
            a.addProperty("SFU_ID", user);
            f.attachments.add(a);
        }
        JsonObject data = new JsonObject();
        data.addProperty("MFL_ID", f.id);
        data.addProperty("filePath", path);
        return ok(data);
    }

    private Reply getFlowAttachList(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : f.attachments) {
            list.add(a.deepCopy());
        }
        return listData(list);
    }

    private JsonObject findAttachment(Flow f, String title) {
        for (JsonObject a : f.attachments) {
            if (s(a, "INA_Title").equals(title) || s(a, "INA_ID").equals(title) || s(a, "INA_PathName").equals(title)) {
                return a;
            }
        }
        return null;
    }

    private Reply getFlowAttachDetail(Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        JsonObject a = f == null ? null : findAttachment(f, nz(p.get("MFA_Title")));
        return download(a == null ? null : files.get(s(a, "INA_PathName")));
    }

    private Reply deleteFlowAttach(Map<String, String> p) {
        Flow f = flows.get(nz(p.get("MFL_ID")));
        JsonObject a = f == null ? null : findAttachment(f, nz(p.get("MFA_Title")));
        if (a == null) {
            return fail("附件不存在");
        }
        f.attachments.remove(a);
        files.remove(s(a, "INA_PathName"));
        return ok(new JsonObject());
    }

    synchronized Reply staticFile(String path) {
        StoredFile file = files.get(path);
        if (file == null && path.equals("protocol.html")) {
            return Reply.bytes("text/html;charset=utf-8", besideSeed(path));
        }
        if (file == null) {
            return Reply.notFound();
        }
        return Reply.bytes(file.type, file.data);
    }

    /** A page kept beside seed.json (the user agreement), read where the seed was read. */
    private byte[] besideSeed(String name) {
        try (InputStream in = seedSource.startsWith("classpath:") ? OaStore.class.getResourceAsStream("/oaserver/" + name)
                : Files.newInputStream(new File(new File(seedSource).getParentFile(), name).toPath())) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name + " beside the seed", e);
        }
    }

    // ------------------------------------------------------------------ leave, look-ups, checks

    /** Annual leave left this year: the seed allowance less the annual leave already applied for. */
    private double remainingAnnual(String user, String exceptFlow) {
        JsonObject u = users.get(user);
        double left = u == null ? 0 : parseDouble(s(u, "annualDays"), 0);
        String annual = s(seed, "annualLeaveType");
        String year = String.valueOf(LocalDate.now().getYear());
        for (Flow f : flows.values()) {
            if ((f.code.equals("OA_Leave") || f.code.equals("OA_Leave_ZN")) && user.equals(or(s(f.record, "OAL_User"), f.applicant))
                    && annual.equals(s(f.record, "OAL_Type")) && f.created.startsWith(year) && !f.id.equals(exceptFlow)) {
                left -= parseDouble(s(f.record, "OAL_PlanDay"), 0);
            }
        }
        return Math.max(0, left);
    }

    private Reply getHaveDays(String user, Map<String, String> p) {
        double days = parseDouble(p.get("OAL_PlanDay"), -1);
        if (days <= 0) {
            return fail("请假天数有误");
        }
        if (days > 365) {
            return fail("请假天数超出范围");
        }
        return ok(new JsonObject());
    }

    private Reply getProjects(Map<String, String> p) {
        String name = nz(p.get("PPI_Name")).trim();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject pr : projects.values()) {
            if (name.isEmpty() || s(pr, "PPI_Name").contains(name) || s(pr, "PPI_Code").contains(name)) {
                all.add(pr.deepCopy());
            }
        }
        return page(all, p, 30);
    }

    private Reply getBusinessApplies(String user, Map<String, String> p, boolean travel) {
        List<JsonObject> all = new ArrayList<>();
        List<Flow> list = new ArrayList<>(flows.values());
        Collections.reverse(list);
        for (Flow f : list) {
            if (!f.code.equals("FI_BussinessApply") || !f.applicant.equals(user) || running(f)) {
                continue;
            }
            String type = s(f.record, "FIB_Type");
            if (travel != "1".equals(type)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("FIB_ID", f.dataId);
            o.addProperty("MFL_ID", f.id);
            o.addProperty("FIB_PlanSumPay", s(f.record, "FIB_PlanSumPay"));
            o.addProperty("FIB_Type", type);
            o.addProperty("FIP_CommonPayMoney", parseDouble(s(f.record, "FIP_CommonPayMoney"), 0));
            o.addProperty("meeting_type", s(f.record, "meeting_type"));
            o.addProperty("SFD_Name", deptName(f.dept));
            o.addProperty("MFL_State", f.state);
            all.add(o);
        }
        return page(all, p, 15);
    }

    private Reply equipmentStockFlag(String user, Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("流程不存在");
        }
        JsonObject node = nodeAt(f, f.node);
        boolean purchase = running(f) && f.handlers.contains(user) && s(node, "MFN_Name").contains("采购");
        JsonObject list = new JsonObject();
        list.addProperty("flag", purchase ? 1 : 0);
        list.addProperty("OEP_Finished", s(f.record, "OEP_Finished"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private Reply checkAuthorizedMoney(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null) {
            return fail("报销单不存在");
        }
        double sum = parseDouble(or(p.get("FWR_SumMoney"), s(f.record, "FWR_SumMoney")), 0);
        JsonObject limits = seed.getAsJsonObject("authorizedMoney");
        double limit = limits.has(f.dept) ? limits.get(f.dept).getAsDouble() : limits.get("default").getAsDouble();
        JsonArray list = new JsonArray();
        if (sum > limit) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", f.dataId);
            o.addProperty("FBL_Subject", s(workflows.get(f.code), "MWF_Name"));
            o.addProperty("Money", String.valueOf(sum - limit));
            o.addProperty("SFD_Name", deptName(f.dept));
            list.add(o);
        }
        return listData(list);
    }

    // ------------------------------------------------------------------ expenses and week plans

    private Reply expenseList(String user, Map<String, String> p, String code) {
        List<Flow> list = new ArrayList<>(flows.values());
        list.sort(Comparator.comparingLong((Flow f) -> f.order).reversed());
        List<JsonObject> all = new ArrayList<>();
        for (Flow f : list) {
            if (f.code.equals(code) && f.applicant.equals(user)) {
                JsonObject o = f.record.deepCopy();
                o.addProperty("MFL_ID", f.id);
                o.addProperty("MFL_Start", f.created);
                o.addProperty("MFL_State", f.state);
                o.addProperty("SFD_Name", deptName(f.dept));
                o.addProperty("MFN_Name", running(f) ? s(nodeAt(f, f.node), "MFN_Name") : "结束");
                all.add(o);
            }
        }
        return page(all, p, 15);
    }

    private Reply expenseDetail(Map<String, String> p, String code) {
        Flow f = findFlow(p);
        if (f == null || !f.code.equals(code)) {
            return fail("报销单不存在");
        }
        JsonObject o = f.record.deepCopy();
        o.addProperty("MFL_ID", f.id);
        o.addProperty("MFL_State", f.state);
        o.addProperty("SFD_Name", deptName(f.dept));
        // The form shows the departments by name and sends the name's id back on save.
        for (String key : new String[]{"FT_Dept", "FT_InDept", "FC_Dept", "FC_InDept"}) {
            if (departments.containsKey(s(o, key))) {
                o.addProperty(key, deptName(s(o, key)));
            }
        }
        JsonArray attach = new JsonArray();
        for (JsonObject a : f.attachments) {
            attach.add(a.deepCopy());
        }
        o.add("attach_list", attach);
        return ok(o);
    }

    /** Deletes the user's own item while nobody has handled it yet (still at its first node, or not yet reviewed). */
    private Reply deleteOwnFlow(String user, Map<String, String> p, String code) {
        Flow f = findFlow(p);
        if (f == null || !f.code.equals(code)) {
            return fail("记录不存在");
        }
        if (!f.applicant.equals(user)) {
            return fail("只能删除自己的记录");
        }
        boolean reviewed = false;
        for (JsonObject sign : f.signs) {
            reviewed |= nodeIndex(f.code, s(sign, "MFN_ID")) > 0;
        }
        boolean autoSubmitted = workflows.get(code).has("autoSubmit");
        if (!running(f) || reviewed || (f.node != 0 && !autoSubmitted)) {
            return fail("已提交审核，不能删除");
        }
        flows.remove(f.id);
        for (JsonObject a : f.attachments) {
            files.remove(s(a, "INA_PathName"));
        }
        return ok("MFL_ID", f.id);
    }

    private Reply getWeekPlanList(String user, Map<String, String> p) {
        List<Flow> list = new ArrayList<>(flows.values());
        list.sort(Comparator.comparing((Flow f) -> s(f.record, "SFW_Startdate")).thenComparingLong(f -> f.order).reversed());
        List<JsonObject> all = new ArrayList<>();
        for (Flow f : list) {
            if (f.code.equals("SF_WeekPlan") && f.applicant.equals(user)) {
                all.add(weekPlan(f));
            }
        }
        return page(all, p, 15);
    }

    private JsonObject weekPlan(Flow f) {
        JsonObject o = new JsonObject();
        o.addProperty("SFW_ID", f.dataId);
        o.addProperty("SFW_Year", parseInt(s(f.record, "SFW_Year"), 0));
        o.addProperty("SFW_Week", parseInt(s(f.record, "SFW_Week"), 0));
        o.addProperty("SFW_Startdate", s(f.record, "SFW_Startdate"));
        o.addProperty("SFW_Enddate", s(f.record, "SFW_Enddate"));
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            o.addProperty("SFW_" + day, parseInt(s(f.record, "SFW_" + day), 0));
        }
        o.addProperty("SFW_Remark", s(f.record, "SFW_Remark"));
        o.addProperty("SFU_Name", userName(f.applicant));
        o.addProperty("MFL_State", f.state);
        return o;
    }

    private Reply getWeekPlanDetail(Map<String, String> p) {
        Flow f = findFlow(p);
        if (f == null || !f.code.equals("SF_WeekPlan")) {
            return fail("周计划不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", weekPlan(f));
        return ok(data);
    }

    // ------------------------------------------------------------------ work summaries

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The user's weekly summaries (MFS_Type 1), and for each department the user leads its summary
     * (2), or for a top department the company's (3), newest week first.
     */
    private List<JsonObject> summaries(String user) {
        List<JsonObject> out = summaries(Collections.singleton(user), 1, s(users.get(user), "SFU_Department"));
        for (JsonObject d : departments.values()) {
            if (!user.equals(s(d, "leader"))) {
                continue;
            }
            boolean top = s(d, "parent").isEmpty();
            Set<String> members = new HashSet<>();
            for (JsonObject u : users.values()) {
                String in = top ? s(company(s(u, "SFU_Department")), "SFD_ID") : s(u, "SFU_Department");
                if (in.equals(s(d, "SFD_ID"))) {
                    members.add(s(u, "SFU_ID"));
                }
            }
            out.addAll(summaries(members, top ? 3 : 2, s(d, "SFD_ID")));
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "MFS_Date")).reversed());
        return out;
    }

    /** Per ISO week, the steps these users handled: count, minutes taken, time of the last, finance items. */
    private List<JsonObject> summaries(Set<String> members, int type, String dept) {
        Map<LocalDate, List<JsonObject[]>> weeks = new HashMap<>();
        for (Flow f : flows.values()) {
            for (JsonObject sign : f.signs) {
                if (!members.contains(s(sign, "SFU_ID"))) {
                    continue;
                }
                LocalDateTime at = LocalDateTime.parse(s(sign, "MFS_Date"), TIME);
                LocalDate monday = at.toLocalDate().minusDays(at.getDayOfWeek().getValue() - 1);
                JsonObject meta = new JsonObject();
                meta.addProperty("finance", f.code.startsWith("FI_") || f.code.startsWith("PM_"));
                weeks.computeIfAbsent(monday, k -> new ArrayList<>()).add(new JsonObject[]{sign, meta});
            }
        }
        List<LocalDate> order = new ArrayList<>(weeks.keySet());
        order.sort(Comparator.reverseOrder());
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate monday : order) {
            List<JsonObject[]> steps = weeks.get(monday);
            long minutes = 0;
            int finance = 0;
            String lastDate = "";
            for (JsonObject[] st : steps) {
                LocalDateTime done = LocalDateTime.parse(s(st[0], "MFS_Date"), TIME);
                LocalDateTime arrived = LocalDateTime.parse(or(s(st[0], "MFS_Arrived"), s(st[0], "MFS_Date")), TIME);
                minutes += ChronoUnit.MINUTES.between(arrived, done);
                if (st[1].get("finance").getAsBoolean()) {
                    finance++;
                }
                if (s(st[0], "MFS_Date").compareTo(lastDate) >= 0) {
                    lastDate = s(st[0], "MFS_Date");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("MFS_Type", type);
            o.addProperty("MFS_Date", DAY.format(monday) + " 00:00");
            o.addProperty("MFS_Count", steps.size());
            o.addProperty("MFS_TotalTime", minutes);
            o.addProperty("MFS_LastFlow", lastDate.substring(0, 16));
            o.addProperty("MFS_DateInterval", DAY.format(monday) + "至" + DAY.format(monday.plusDays(6)));
            o.addProperty("MFR_Financial", String.valueOf(finance));
            o.addProperty("SFD_Name", deptName(dept));
            o.addProperty("MFS_Week", "第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周");
            out.add(o);
        }
        return out;
    }

    private Reply getPersonalInformation(String user, Map<String, String> p) {
        List<JsonObject> all = summaries(user);
        Set<String> seen = summariesSeen.computeIfAbsent(user, k -> new HashSet<>());
        for (JsonObject o : all) {
            seen.add(s(o, "MFS_Type") + "/" + s(o, "MFS_Date") + "/" + s(o, "MFS_Count"));
        }
        return page(all, p, 10);
    }

    private Reply getPersonalUnReadInformation(String user) {
        Set<String> seen = summariesSeen.getOrDefault(user, Collections.emptySet());
        int count = 0;
        for (JsonObject o : summaries(user)) {
            if (!seen.contains(s(o, "MFS_Type") + "/" + s(o, "MFS_Date") + "/" + s(o, "MFS_Count"))) {
                count++;
            }
        }
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.addProperty("week", "第" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周");
        return ok(data);
    }

    // ------------------------------------------------------------------ chart page and update server

    synchronized Reply chart(Map<String, String> p) {
        String user = nz(p.get("SFU_ID"));
        String dept = nz(p.get("SFD_ID"));
        boolean all = OK.equals(codeOf(checkRole(user, "report")));
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Flow f : flows.values()) {
            if (!all && !dept.equals(f.dept)) {
                continue;
            }
            int[] c = counts.computeIfAbsent(f.code, k -> new int[2]);
            c[running(f) ? 0 : 1]++;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>报表统计</title></head><body>");
        html.append("<h3>流程统计").append(all ? "（全公司）" : "（" + escape(deptName(dept)) + "）").append("</h3>");
        html.append("<table border=\"1\" cellspacing=\"0\"><tr><th>流程</th><th>审核中</th><th>已完成</th></tr>");
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            html.append("<tr><td>").append(escape(s(workflows.get(e.getKey()), "MWF_Name"))).append("</td><td>")
                    .append(e.getValue()[0]).append("</td><td>").append(e.getValue()[1]).append("</td></tr>");
        }
        if (counts.isEmpty()) {
            html.append("<tr><td colspan=\"3\">暂无数据</td></tr>");
        }
        html.append("</table></body></html>");
        return Reply.html(html.toString());
    }

    synchronized Reply update(String name) {
        JsonObject v = seed.getAsJsonObject("version");
        byte[] apk = apk(v);
        if (name.equals("update.json")) {
            JsonObject version = v.deepCopy();
            version.addProperty("url", "https://updates.example/oa/apk/" + s(v, "apk_name"));
            version.addProperty("md5_check_code", md5Hex(apk));
            JsonObject data = new JsonObject();
            data.add("data", version);
            return ok(data);
        }
        if (name.equals(s(v, "apk_name"))) {
            Reply r = Reply.bytes("application/vnd.android.package-archive", apk);
            r.headers.put("Content-Disposition", "attachment; filename=\"" + name + "\"");
            return r;
        }
        return Reply.notFound();
    }

    /** The downloadable package of the current version (a zip naming the version). */
    private static byte[] apk(JsonObject v) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry e = new ZipEntry("META-INF/version.txt");
                e.setTime(0);
                zip.putNextEntry(e);
                zip.write(("versionCode=" + s(v, "versionCode") + "\nversionName=" + s(v, "versionName") + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject userByLogin(String login) {
        for (JsonObject u : users.values()) {
            if (s(u, "SFU_Login").equals(login)) {
                return u;
            }
        }
        return null;
    }

    private String userName(String id) {
        JsonObject u = users.get(nz(id));
        return u == null ? "" : s(u, "SFU_Name");
    }

    private String names(List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            names.add(userName(id));
        }
        return String.join(",", names);
    }

    private String deptName(String id) {
        JsonObject d = departments.get(nz(id));
        return d == null ? "" : s(d, "SFD_Name");
    }

    /** The top department (company) a department belongs to. */
    private JsonObject company(String id) {
        JsonObject d = departments.get(nz(id));
        while (d != null && !s(d, "parent").isEmpty() && departments.containsKey(s(d, "parent"))) {
            d = departments.get(s(d, "parent"));
        }
        return d;
    }

    private String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++sequence);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String codeOf(Reply r) {
        return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsString();
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static String or(String a, String b) {
        return empty(a) ? b : a;
    }

    private static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        if (!empty(ids)) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty() && !out.contains(id.trim())) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static String md5(String text) {
        return md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean md5Equals(String stored, String sent) {
        return stored != null && sent != null && stored.equalsIgnoreCase(sent);
    }

    private static boolean isImage(String name, String type) {
        String n = name.toLowerCase(Locale.ROOT);
        return (type != null && type.startsWith("image/")) || n.endsWith(".jpg") || n.endsWith(".jpeg")
                || n.endsWith(".png") || n.endsWith(".gif") || n.endsWith(".webp") || n.endsWith(".bmp");
    }

    private static String guessType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".txt")) {
            return "text/plain;charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", bytes / 1024.0 / 1024.0);
    }

    private static String urlEncode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

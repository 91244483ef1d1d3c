/*
 * Stand-in for the state and rules of the app's REST server (EbeautyApi, CourseCatalogApi under
 * https://app.example:8443/EBeautyApp/rest), which can't be had. Seeded from stubs/backend-seed.json;
 * every answer is computed from this state and the request. Backend serves it over HTTP(S).
 */
package com.telmevik.ebeauty.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendState {

	/** A business answer other than 2000, with its Chinese message. */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msgCn) {
			super(msgCn);
			this.code = code;
		}
	}

	/** One request: query parameters, the token header, and the body (JSON, or the uploaded file). */
	static final class Req {
		final Map<String, String> query;
		final String token;
		final byte[] body;
		String fileName, path;
		String okMsg = "操作成功";

		Req(Map<String, String> query, String token, byte[] body) {
			this.query = query;
			this.token = token;
			this.body = body;
		}

		String str(String name) {
			return query.get(name);
		}

		Long lng(String name) {
			String v = query.get(name);
			return v == null || v.isEmpty() ? null : Long.valueOf(v);
		}

		Integer integer(String name) {
			String v = query.get(name);
			return v == null || v.isEmpty() ? null : Integer.valueOf(v);
		}

		JsonObject json() {
			return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	public static final class Member {
		public long id;
		public String phone, password, name, organization, picUrl, description, regDate, device, token, clientId;
		public String memberUntil, kbUntil;
		public Integer gender;
		public Long categoryId, regionId, organizationId;
		public int doctor, balance;
		public boolean isActivated, star;
		public List<Enrolment> enrolments = new ArrayList<>();
		public Set<Long> acceptedTasks = new HashSet<>();
		public Set<Long> finishedUnits = new HashSet<>();
	}

	public static final class Enrolment {
		public long course;
		public double progress;
		public boolean complete, examComplete;
		public Integer evaluate;
		public Double examScore;
	}

	/** An exam paper answer sheet: a course exam session or a member's daily exam of a task. */
	public static final class Sheet {
		public long id, member, paper;
		public Long course, task;
		public String startTime, finishTime;
		public JsonArray answers = new JsonArray();
		public double point;
		public int right, wrong;
		public boolean passed, done;
	}

	public static final class Question {
		public long id, course, member;
		public String content, dateTime;
		public List<String> picUrls = new ArrayList<>();
		public int prizeAmount, seenAnswers;
		public Long accepted;
		public Set<Long> likes = new HashSet<>();
	}

	public static final class Answer {
		public long id, question, member;
		public String content, dateTime;
		public Map<Long, Integer> feedback = new HashMap<>();
	}

	public static final class Transaction {
		public long member, id;
		public String order;
		public String name, dateTime, seria;
		public Integer amount, status;
		public Double money;
	}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern IMAGE = Pattern.compile("(/img/[\\w.-]+\\.png)$");

	public final Map<Long, Member> members = new LinkedHashMap<>();
	public final Map<Long, JsonObject> courses, papers, collections, zones, recommendations, kbCategories, kbItems,
			kbSubscriptionItems, membershipItems, cashItems, institutions, tasks, messages, videos;
	final JsonArray categories, regions;
	public final Map<Long, Question> questions = new LinkedHashMap<>();
	public final Map<Long, Answer> answers = new LinkedHashMap<>();
	public final Map<Long, Sheet> sheets = new LinkedHashMap<>();
	public final List<Transaction> transactions = new ArrayList<>();
	/** Unit sessions by usId: member, course, unit. */
	public final Map<Long, long[]> unitSessions = new LinkedHashMap<>();
	/** The last 6-digit code issued per phone by /getRegCode (or by a login from a new device). */
	public final Map<String, String> codes = new HashMap<>();
	/** Every REST call as "path?query", oldest first. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	final Map<String, String> pages = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Set<String> images = new HashSet<>();
	private final Map<String, Function<Req, Object>> routes = new HashMap<>();
	private final Random random = new Random();
	private long nextId = 100000;

	BackendState(File seedFile) throws IOException {
		JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		collectImages(seed);
		for (Member m : GSON.<List<Member>>fromJson(seed.get("members"), new TypeToken<List<Member>>() {}.getType()))
			members.put(m.id, m);
		for (Question q : GSON.<List<Question>>fromJson(seed.get("questions"), new TypeToken<List<Question>>() {}.getType()))
			questions.put(q.id, q);
		for (Answer a : GSON.<List<Answer>>fromJson(seed.get("answers"), new TypeToken<List<Answer>>() {}.getType()))
			answers.put(a.id, a);
		categories = seed.getAsJsonArray("categories");
		regions = seed.getAsJsonArray("regions");
		courses = byId(seed, "courses");
		papers = byId(seed, "papers");
		collections = byId(seed, "collections");
		zones = byId(seed, "brandZones");
		recommendations = byId(seed, "recommendations");
		kbCategories = byId(seed, "knowledgeCategories");
		kbItems = byId(seed, "knowledgeItems");
		kbSubscriptionItems = byId(seed, "kbSubscriptionItems");
		membershipItems = byId(seed, "membershipItems");
		cashItems = byId(seed, "cashItems");
		institutions = byId(seed, "institutions");
		tasks = byId(seed, "tasks");
		messages = byId(seed, "messages");
		videos = new LinkedHashMap<>();
		for (JsonElement v : seed.getAsJsonArray("videos"))
			videos.put((long) videos.size(), v.getAsJsonObject());
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet())
			pages.put(e.getKey(), e.getValue().getAsString());
		routes();
	}

	private static Map<Long, JsonObject> byId(JsonObject seed, String key) {
		Map<Long, JsonObject> map = new LinkedHashMap<>();
		for (JsonElement e : seed.getAsJsonArray(key))
			map.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
		return map;
	}

	private void collectImages(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet())
				collectImages(c.getValue());
		} else if (e.isJsonArray()) {
			for (JsonElement c : e.getAsJsonArray())
				collectImages(c);
		} else if (e.isJsonPrimitive()) {
			Matcher m = IMAGE.matcher(e.getAsString());
			if (m.find())
				images.add(m.group(1));
		}
	}

	// ---------------------------------------------------------------- dispatch

	/** Answers one REST call with the envelope {apiVersion, code, msg{msgCn, msgEn}, timestamp, data}. */
	synchronized JsonObject handle(String path, Req r) {
		Function<Req, Object> route = routes.get(path);
		int code = 2000;
		String msg;
		Object data = null;
		try {
			r.path = path;
			data = (route != null ? route : (Function<Req, Object>) this::handleMessage).apply(r);
			msg = r.okMsg;
		} catch (Fail f) {
			code = f.code;
			msg = f.getMessage();
		} catch (RuntimeException e) {
			// A malformed parameter or body: still HTTP 200, as the app reads every answer from the envelope.
			code = 2001;
			msg = "请求参数有误";
			data = null;
		}
		JsonObject env = new JsonObject();
		env.addProperty("apiVersion", "1.0.0");
		env.addProperty("code", code);
		JsonObject m = new JsonObject();
		m.addProperty("msgCn", msg);
		m.addProperty("msgEn", english(code));
		env.add("msg", m);
		env.addProperty("timestamp", System.currentTimeMillis() / 1000);
		env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
		return env;
	}

	private static String english(int code) {
		switch (code) {
			case 2000: return "Success";
			case 2008: return "Not enough coins";
			case 2010: return "Please log in again";
			case 2020: return "Confirm this device";
			case 3000: return "Membership expired";
			case 4000: return "Course off the shelf";
			default: return "Failed";
		}
	}

	private void routes() {
		// CourseCatalogApi
		routes.put("/getTree/category", r -> treeLevel(categories, r.lng("nodeId")));
		routes.put("/getTree/category4Search", r -> treeLevel(categories, null));
		routes.put("/getTree/region", r -> treeLevel(regions, r.lng("nodeId")));
		routes.put("/getNewestCourseProducts", r -> courseList(r, byCategory(r.lng("categoryId")), "publishDate", true));
		routes.put("/getHotCourseProducts", r -> courseList(r, byCategory(r.lng("categoryId")), "_sales", true));
		routes.put("/getSerialCourseDetail", r -> recommendationJson(find(recommendations, r.lng("recId"), "推荐不存在"), viewer(r)));
		routes.put("/getCourseProductDetail", this::courseDetail);
		routes.put("/getSharedCourseProductDetail", this::sharedDetail);
		routes.put("/getAllCourseProduct", this::allCourses);
		routes.put("/getStarTeachers", this::starTeachers);
		routes.put("/getCourses4StarTeacher", r -> courseList(r, c -> teacherOf(c) == r.lng("teacherId")
				&& matches(r.str("searchContent"), c.get("name")), "publishDate", true));
		routes.put("/getKBSubscriptionItem", r -> list(kbSubscriptionItems.values()));
		routes.put("/getBrandZones", r -> page(searched(zones.values(), r.str("searchContent")), r));
		routes.put("/getCourses4BrandZone", r -> courseIds(find(zones, r.lng("brandZoneId"), "专区不存在"), viewer(r)));
		routes.put("/getCourses4Collection", r -> courseIds(find(collections, r.lng("collectionId"), "合集不存在"), viewer(r)));
		routes.put("/getMemberShipItemDoctor", r -> membershipItems(true));
		routes.put("/getMemberShipItemNormal", r -> membershipItems(false));
		routes.put("/getEBCashDepositeItem4Android", r -> list(cashItems.values()));
		routes.put("/login", this::login);
		routes.put("/loginConfirm", this::loginConfirm);
		routes.put("/regPhoneInfo", this::register);
		routes.put("/forgetPassword", this::forgetPassword);
		routes.put("/unBindClientId", this::unbindClientId);
		routes.put("/getHomess", r -> home());
		routes.put("/getRegCode", this::regCode);
		routes.put("/getCourseCollections", r -> collectionList(r));
		routes.put("/getCourseDashboard", this::dashboard);
		routes.put("/getKBKnowledgeCategory", r -> knowledgeCategories());
		// EbeautyApi
		routes.put("/changePassword", this::changePassword);
		routes.put("/bindClientId", this::bindClientId);
		routes.put("/getMemberInfo", r -> memberJson(auth(r), true));
		routes.put("/logout", this::logout);
		routes.put("/getAuthenticationInfo", this::authenticationInfo);
		routes.put("/fillInfo", r -> updateInfo(r, true));
		routes.put("/updateMemberInfo", r -> updateInfo(r, false));
		routes.put("/getMessages", this::getMessages);
		routes.put("/updateMemberImg", this::updateMemberImg);
		routes.put("/getTransactionList", this::getTransactions);
		routes.put("/getPromotionUrl", this::promotionUrl);
		routes.put("/evaluateCourse", this::evaluateCourse);
		routes.put("/getInsMemberTasks", this::memberTasks);
		routes.put("/buyCourseProduct/v1", this::buyCourse);
		routes.put("/startExam", this::startExam);
		routes.put("/getQuestions4All", r -> questionList(r, false));
		routes.put("/getQuestions4Me", r -> questionList(r, true));
		routes.put("/getQuestionDetail", this::questionDetail);
		routes.put("/getAnswers", this::getAnswers);
		routes.put("/addAnswer", this::addAnswer);
		routes.put("/updateQAQuestionImg", this::updateQuestionImg);
		routes.put("/addQuestion", this::addQuestion);
		routes.put("/findQuestionsByKeyword", this::findQuestions);
		routes.put("/updateQuestionFeedback4Me", this::questionFeedback);
		routes.put("/performPrize", this::performPrize);
		routes.put("/updateAnswerFeedback", this::answerFeedback);
		routes.put("/getKnowledgeItems", r -> knowledgeItems(r, r.lng("klCategoryId"), null));
		routes.put("/getKnowledgeItemDetail", this::knowledgeItemDetail);
		routes.put("/searchKnowledgeItem", r -> knowledgeItems(r, r.lng("klCategoryId"), r.str("keyword")));
		routes.put("/subscriptKL/", this::subscribeKnowledge);
		routes.put("/commitDailyExam", r -> commit(r, "paperAnswerId"));
		routes.put("/showWrongDailyAnswers", r -> wrongAnswers(r, "paperAnswerId"));
		routes.put("/commitExam", r -> commit(r, "examEnrollmentId"));
		routes.put("/showWrongAnswers", r -> wrongAnswers(r, "examEnrollmentId"));
		routes.put("/getPlanItems", this::planItems);
		routes.put("/acceptTask", this::acceptTask);
		routes.put("/pay4Course/v1", this::payTaskCourse);
		routes.put("/buyMembership4Android", this::buyMembership);
		routes.put("/chargeViaCash4Android", this::chargeViaCash);
		routes.put("/startUnitSession", this::startUnitSession);
		routes.put("/updateUnitSession", r -> {
			unitSession(r, auth(r));
			return "操作成功";
		});
		routes.put("/finishUnit", this::finishUnit);
		routes.put("/showRanking", this::ranking);
		routes.put("/getEnrollments4Learning", r -> enrolments(r, false));
		routes.put("/getEnrollments4HasLearned", r -> enrolments(r, true));
		routes.put("/getTeachingCourses", r -> {
			Member m = auth(r);
			return courseList(r, c -> teacherOf(c) == m.id, "publishDate", true);
		});
	}

	// ---------------------------------------------------------------- helpers

	private long newId() {
		return ++nextId;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	private static String plusMonths(String from, int months) {
		String base = from != null && from.compareTo(today()) >= 0 ? from : today();
		java.time.LocalDate d = java.time.LocalDate.parse(base).plusMonths(months);
		return d.toString();
	}

	private static long leftDays(String deadline) {
		return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(deadline.substring(0, 10)));
	}

	/** A copy of a seeded object without the server's own "_" keys. */
	static JsonObject out(JsonObject o) {
		JsonObject c = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet())
			if (!e.getKey().startsWith("_"))
				c.add(e.getKey(), e.getValue().isJsonObject() ? out(e.getValue().getAsJsonObject()) : copy(e.getValue()));
		return c;
	}

	private static JsonElement copy(JsonElement e) {
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray())
				a.add(x.isJsonObject() ? out(x.getAsJsonObject()) : copy(x));
			return a;
		}
		return e;
	}

	private static JsonArray list(Collection<JsonObject> items) {
		JsonArray a = new JsonArray();
		for (JsonObject o : items)
			a.add(out(o));
		return a;
	}

	private static <T> List<T> page(List<T> all, Req r) {
		Integer page = r.integer("currPage"), size = r.integer("recordsPerPage");
		if (page == null || size == null || size <= 0)
			return all;
		int from = Math.max(0, (page - 1) * size);
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static JsonArray array(List<? extends JsonElement> items) {
		JsonArray a = new JsonArray();
		for (JsonElement e : items)
			a.add(e);
		return a;
	}

	private static JsonObject find(Map<Long, JsonObject> map, Long id, String missing) {
		JsonObject o = id == null ? null : map.get(id);
		if (o == null)
			throw new Fail(2001, missing);
		return o;
	}

	private static boolean matches(String keyword, JsonElement... texts) {
		if (keyword == null || keyword.trim().isEmpty())
			return true;
		for (JsonElement t : texts)
			if (t != null && t.getAsString().contains(keyword.trim()))
				return true;
		return false;
	}

	private static List<JsonObject> searched(Collection<JsonObject> items, String keyword) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : items)
			if (matches(keyword, o.get("name"), o.get("description")))
				l.add(out(o));
		return l;
	}

	private static Set<Long> ids(JsonElement array) {
		Set<Long> s = new TreeSet<>();
		if (array != null)
			for (JsonElement e : array.getAsJsonArray())
				s.add(e.getAsLong());
		return s;
	}

	private static JsonArray longs(Collection<Long> values) {
		JsonArray a = new JsonArray();
		for (Long v : values)
			a.add(new JsonPrimitive(v));
		return a;
	}

	private static long longOf(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsLong() : 0;
	}

	// ---------------------------------------------------------------- members and sign-in

	/** The member named by the "id" parameter, whose token header must match (else 2010). */
	Member auth(Req r) {
		return auth(r.lng("id"), r.token);
	}

	Member auth(Long id, String token) {
		Member m = id == null ? null : members.get(id);
		if (m == null || m.token == null || !m.token.equals(token))
			throw new Fail(2010, "登录已失效，请重新登录");
		return m;
	}

	/** The signed-in member for catalogue calls, or null for a guest (no id, or id 0). */
	Member viewer(Req r) {
		Long id = r.lng("id");
		return id == null || id <= 0 ? null : auth(r);
	}

	private Member byPhone(String phone) {
		for (Member m : members.values())
			if (m.phone != null && m.phone.equals(phone))
				return m;
		return null;
	}

	private static String name(JsonArray tree, Long id) {
		if (id != null)
			for (JsonElement e : tree) {
				JsonObject n = e.getAsJsonObject();
				if (n.get("id").getAsLong() == id)
					return n.get("name").getAsString();
				if (n.has("childrenList")) {
					String s = name(n.getAsJsonArray("childrenList"), id);
					if (s != null)
						return s;
				}
			}
		return null;
	}

	/** AEBMember: the full record for the member himself, the public part for everyone else. */
	JsonObject memberJson(Member m, boolean self) {
		JsonObject o = new JsonObject();
		o.addProperty("id", m.id);
		o.addProperty("name", m.name);
		o.addProperty("picUrl", m.picUrl);
		o.addProperty("description", m.description);
		o.addProperty("organization", m.organization);
		o.addProperty("gender", m.gender);
		o.addProperty("doctor", m.doctor);
		o.addProperty("isGuest", false);
		boolean teaching = false;
		for (JsonObject c : courses.values())
			teaching |= teacherOf(c) == m.id;
		o.addProperty("hasTeachingCourses", teaching);
		if (!self)
			return o;
		o.addProperty("phone", m.phone);
		o.addProperty("token", m.token);
		o.addProperty("isActivated", m.isActivated);
		o.addProperty("regDate", m.regDate);
		o.addProperty("organizationId", m.organizationId);
		o.addProperty("categoryId", m.categoryId);
		o.addProperty("categoryName", name(categories, m.categoryId));
		o.addProperty("regionId", m.regionId);
		o.addProperty("regionName", name(regions, m.regionId));
		JsonObject ship = new JsonObject();
		ship.addProperty("isMember", isMember(m));
		ship.addProperty("expireDate", m.memberUntil == null ? "" : m.memberUntil);
		o.add("memberShip", ship);
		JsonObject sub = new JsonObject();
		sub.addProperty("id", m.id);
		sub.addProperty("canAccess", m.kbUntil != null && m.kbUntil.compareTo(today()) >= 0);
		o.add("subscription", sub);
		o.add("account", accountJson(m));
		return o;
	}

	private static boolean isMember(Member m) {
		return m.memberUntil != null && m.memberUntil.compareTo(today()) >= 0;
	}

	/** AEBMemberAccount. */
	static JsonObject accountJson(Member m) {
		JsonObject a = new JsonObject();
		a.addProperty("id", m.id);
		a.addProperty("totalAmount", m.balance);
		a.add("depositeAccount", new JsonObject());
		a.add("membershipAccount", new JsonObject());
		return a;
	}

	private String issueCode(String phone) {
		String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
		codes.put(phone, code);
		return code;
	}

	private void checkCode(String phone, String code) {
		if (code == null || !code.equals(codes.get(phone)))
			throw new Fail(2001, "验证码错误");
		codes.remove(phone);
	}

	private Object regCode(Req r) {
		String phone = r.str("phone");
		if (phone == null || !phone.matches("1\\d{10}"))
			throw new Fail(2001, "手机号格式不正确");
		issueCode(phone);
		return "验证码已发送";
	}

	private Object register(Req r) {
		String phone = r.str("phone"), password = r.str("password");
		if (byPhone(phone) != null)
			throw new Fail(2001, "该手机号已注册");
		if (password == null || password.isEmpty())
			throw new Fail(2001, "密码不能为空");
		checkCode(phone, r.str("regCode"));
		Member m = new Member();
		m.id = newId();
		m.phone = phone;
		m.password = password;
		m.regDate = today();
		members.put(m.id, m);
		return memberJson(m, true);
	}

	private Member checkPassword(Req r) {
		Member m = byPhone(r.str("phone"));
		if (m == null || !m.password.equals(r.str("password")))
			throw new Fail(2001, "手机号或密码错误");
		return m;
	}

	/** Signs in: a device other than the last confirmed one needs /loginConfirm with an SMS code. */
	private Object login(Req r) {
		Member m = checkPassword(r);
		String device = r.str("deviceUUID");
		if (m.device != null && device != null && !m.device.equals(device)) {
			issueCode(m.phone);
			throw new Fail(2020, "您在新设备上登录，请输入短信验证码确认");
		}
		if (device != null)
			m.device = device;
		m.token = UUID.randomUUID().toString();
		return memberJson(m, true);
	}

	private Object loginConfirm(Req r) {
		Member m = checkPassword(r);
		checkCode(m.phone, r.str("confirmCode"));
		m.device = r.str("deviceUUID");
		m.token = UUID.randomUUID().toString();
		return memberJson(m, true);
	}

	/** Sets a new password; the SMS code proves the phone, so the next device to sign in is trusted. */
	private Object forgetPassword(Req r) {
		Member m = byPhone(r.str("phone"));
		if (m == null)
			throw new Fail(2001, "该手机号未注册");
		checkCode(m.phone, r.str("regCode"));
		m.password = r.str("password");
		m.device = null;
		return memberJson(m, true);
	}

	private Object logout(Req r) {
		auth(r).token = null;
		return "已退出登录";
	}

	private Object bindClientId(Req r) {
		Member m = auth(r);
		m.clientId = r.str("clientId");
		return m.clientId;
	}

	/** Called right after /logout, when the token is gone: only drops the push binding. */
	private Object unbindClientId(Req r) {
		Member m = r.lng("id") == null ? null : members.get(r.lng("id"));
		if (m != null)
			m.clientId = null;
		return "";
	}

	private Object changePassword(Req r) {
		Member m = auth(r);
		if (!m.password.equals(r.str("oldPassword")))
			throw new Fail(2001, "原密码错误");
		String pwd = r.str("newPassword");
		if (pwd == null || pwd.isEmpty())
			throw new Fail(2001, "新密码不能为空");
		m.password = pwd;
		return memberJson(m, true);
	}

	/** /fillInfo (activates the member) and /updateMemberInfo: absent parameters keep their values. */
	private Object updateInfo(Req r, boolean activate) {
		Member m = auth(r);
		if (r.str("name") != null)
			m.name = r.str("name");
		if (r.integer("gender") != null)
			m.gender = r.integer("gender");
		if (r.str("organization") != null)
			m.organization = r.str("organization");
		if (r.lng("categoryId") != null)
			m.categoryId = r.lng("categoryId");
		if (r.lng("regionId") != null)
			m.regionId = r.lng("regionId");
		if (activate) {
			if (m.name == null || m.name.trim().isEmpty())
				throw new Fail(2001, "请填写姓名");
			m.isActivated = true;
		}
		return memberJson(m, true);
	}

	private Object updateMemberImg(Req r) {
		Member m = auth(r);
		m.picUrl = store(r, "/upload/member/" + m.id + "-");
		return m.picUrl;
	}

	/** Keeps an uploaded file and answers its path (served on port 80 below /EBeauty). */
	private String store(Req r, String prefix) {
		if (r.body == null || r.body.length == 0)
			throw new Fail(2001, "没有收到文件");
		String name = r.fileName == null ? "" : r.fileName;
		String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US) : ".jpg";
		String path = prefix + newId() + ext;
		files.put(path, r.body);
		return path;
	}

	private Object authenticationInfo(Req r) {
		for (Member m : members.values())
			if (m.token != null && m.token.equals(r.token))
				return "http://app.example/EBeauty/front/authentication?memberId=" + m.id;
		throw new Fail(2010, "登录已失效，请重新登录");
	}

	private Object promotionUrl(Req r) {
		Member m = byPhone(r.str("phone"));
		if (m == null)
			throw new Fail(2001, "用户不存在");
		return "http://app.example/EBeauty/front/promotion?phone=" + m.phone;
	}

	// ---------------------------------------------------------------- catalogue

	private static JsonArray treeLevel(JsonArray roots, Long nodeId) {
		JsonArray level = roots;
		if (nodeId != null && nodeId != 0) {
			level = new JsonArray();
			for (JsonElement e : roots) {
				JsonObject n = e.getAsJsonObject();
				if (n.get("id").getAsLong() == nodeId && n.has("childrenList"))
					level = n.getAsJsonArray("childrenList");
			}
		}
		JsonArray a = new JsonArray();
		for (JsonElement e : level) {
			JsonObject n = e.getAsJsonObject();
			JsonObject t = new JsonObject();
			t.addProperty("id", n.get("id").getAsLong());
			t.addProperty("name", n.get("name").getAsString());
			JsonArray children = n.has("childrenList") && nodeId == null ? treeLevel(n.getAsJsonArray("childrenList"), null) : new JsonArray();
			t.addProperty("children", n.has("childrenList"));
			t.add("childrenList", children);
			a.add(t);
		}
		return a;
	}

	static long teacherOf(JsonObject course) {
		return longOf(course, "_teacher");
	}

	private Enrolment enrolment(Member m, long course) {
		if (m != null)
			for (Enrolment e : m.enrolments)
				if (e.course == course)
					return e;
		return null;
	}

	private Enrolment enrol(Member m, long course) {
		Enrolment e = enrolment(m, course);
		if (e == null) {
			e = new Enrolment();
			e.course = course;
			m.enrolments.add(e);
		}
		return e;
	}

	private boolean onShelf(JsonObject c) {
		return !(c.has("_offShelf") && c.get("_offShelf").getAsBoolean());
	}

	private long categoryParent(long id) {
		for (JsonElement e : categories)
			for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childrenList"))
				if (c.getAsJsonObject().get("id").getAsLong() == id)
					return e.getAsJsonObject().get("id").getAsLong();
		return 0;
	}

	private java.util.function.Predicate<JsonObject> byCategory(Long categoryId) {
		return c -> categoryId == null || categoryId == 0 || longOf(c, "_category") == categoryId
				|| categoryParent(longOf(c, "_category")) == categoryId;
	}

	/** AEBCourseProduct as the viewer sees it (bought flag, locked units, counts, rating). */
	JsonObject courseJson(JsonObject c, Member viewer) {
		JsonObject o = out(c);
		long id = c.get("id").getAsLong();
		Member teacher = members.get(teacherOf(c));
		if (teacher != null)
			o.add("teacher", memberJson(teacher, false));
		boolean bought = enrolment(viewer, id) != null;
		o.addProperty("hasBought", bought);
		o.addProperty("hasExam", c.has("_paper"));
		if (!o.has("doctor"))
			o.addProperty("doctor", 0);
		if (c.has("startTime") && c.has("endTime")) {
			// Live state as CourseState has it: 0 not started, 1 on air, 2 finished.
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
			o.addProperty("state", now.compareTo(c.get("startTime").getAsString()) < 0 ? 0 : now.compareTo(c.get("endTime").getAsString()) < 0 ? 1 : 2);
		}
		if (o.has("chapters")) {
			int units = 0;
			for (JsonElement ch : o.getAsJsonArray("chapters"))
				for (JsonElement u : ch.getAsJsonObject().getAsJsonArray("units")) {
					JsonObject unit = u.getAsJsonObject();
					unit.addProperty("isLock", !bought && !unit.get("isFree").getAsBoolean());
					unit.addProperty("isFinished", viewer != null && viewer.finishedUnits.contains(unit.get("id").getAsLong()));
					units++;
				}
			o.addProperty("cnt4Units", units);
		}
		int qs = 0, as = 0, votes = 0, sum = 0;
		for (Question q : questions.values())
			if (q.course == id) {
				qs++;
				as += answersOf(q.id).size();
			}
		for (Member m : members.values()) {
			Enrolment e = enrolment(m, id);
			if (e != null && e.evaluate != null) {
				votes++;
				sum += e.evaluate;
			}
		}
		o.addProperty("cnt4Questions", qs);
		o.addProperty("cnt4Answers", as);
		if (votes > 0)
			o.addProperty("evaluate", (double) sum / votes);
		return o;
	}

	private JsonArray courseList(Req r, java.util.function.Predicate<JsonObject> filter, final String sortKey, boolean desc) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : courses.values())
			if (onShelf(c) && filter.test(c))
				l.add(c);
		Comparator<JsonObject> cmp = Comparator.comparing(c -> c.has(sortKey) ? c.get(sortKey).getAsString() : "");
		if (sortKey.equals("_sales"))
			cmp = Comparator.comparingLong(c -> longOf(c, "_sales") + enrolCount(c.get("id").getAsLong()));
		l.sort(desc ? cmp.reversed() : cmp);
		Member v = viewer(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : page(l, r))
			out.add(courseJson(c, v));
		return array(out);
	}

	private String teacherName(JsonObject c) {
		Member t = members.get(teacherOf(c));
		return t == null ? null : t.name;
	}

	private int enrolCount(long course) {
		int n = 0;
		for (Member m : members.values())
			if (enrolment(m, course) != null)
				n++;
		return n;
	}

	/**
	 * /getAllCourseProduct: categoryId = tag (0 all); orderById = the order tab, 2 (最热) by sales,
	 * else (1 最新, 0 before a tab is chosen) by publish date; isDesc orders newest (most sold) first;
	 * typeId is the app's level, always 1, which narrows nothing: every type is listed;
	 * searchContent matches name, description or teacher.
	 */
	private Object allCourses(Req r) {
		final String keyword = r.str("searchContent");
		boolean desc = !"false".equals(r.str("isDesc"));
		return courseList(r, c -> byCategory(r.lng("categoryId")).test(c)
						&& matches(keyword, c.get("name"), c.get("description"), new JsonPrimitive(String.valueOf(teacherName(c)))),
				Integer.valueOf(2).equals(r.integer("orderById")) ? "_sales" : "publishDate", desc);
	}

	private Object courseDetail(Req r) {
		JsonObject c = find(courses, r.lng("courseProductId"), "课程不存在");
		if (!onShelf(c))
			throw new Fail(4000, "课程已下架");
		return courseJson(c, viewer(r));
	}

	private Object sharedDetail(Req r) {
		JsonObject c = find(courses, r.lng("courseProductId"), "课程不存在");
		JsonObject o = new JsonObject();
		o.addProperty("detailUrl", "http://app.example/EBeauty/front/course?courseProductId=" + c.get("id").getAsLong());
		return o;
	}

	private Object starTeachers(Req r) {
		List<JsonObject> l = new ArrayList<>();
		for (Member m : members.values())
			if (m.star && matches(r.str("searchContent"), new JsonPrimitive(m.name), new JsonPrimitive(String.valueOf(m.description))))
				l.add(memberJson(m, false));
		return array(page(l, r));
	}

	private JsonArray courseIds(JsonObject owner, Member viewer) {
		JsonArray a = new JsonArray();
		for (long id : ids(owner.get("_courses")))
			if (courses.containsKey(id) && onShelf(courses.get(id)))
				a.add(courseJson(courses.get(id), viewer));
		return a;
	}

	/** AEBCourseCollection with its productList. */
	private JsonObject collectionJson(JsonObject col, Member viewer) {
		JsonObject o = out(col);
		o.add("productList", courseIds(col, viewer));
		return o;
	}

	private Object collectionList(Req r) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : collections.values())
			if (matches(r.str("searchContent"), c.get("name"), c.get("description")))
				l.add(collectionJson(c, null));
		return array(page(l, r));
	}

	private Object home() {
		JsonObject o = new JsonObject();
		List<JsonObject> teachers = new ArrayList<>();
		for (Member m : members.values())
			if (m.star)
				teachers.add(memberJson(m, false));
		o.add("starTeachers", array(teachers));
		List<JsonObject> cols = new ArrayList<>();
		for (JsonObject c : collections.values())
			cols.add(collectionJson(c, null));
		o.add("courseCollections", array(cols));
		return o;
	}

	/** AEBRecommendation: type 0 carries a product, any other type a course collection. */
	private JsonObject recommendationJson(JsonObject rec, Member viewer) {
		JsonObject o = out(rec);
		if (rec.has("_course"))
			o.add("product", courseJson(courses.get(rec.get("_course").getAsLong()), viewer));
		if (rec.has("_collection"))
			o.add("courseCollection", collectionJson(collections.get(rec.get("_collection").getAsLong()), viewer));
		return o;
	}

	private Object dashboard(Req r) {
		Member v = viewer(r);
		JsonArray a = new JsonArray();
		for (JsonObject rec : recommendations.values())
			if (!rec.has("_course") || onShelf(courses.get(rec.get("_course").getAsLong())))
				a.add(recommendationJson(rec, v));
		return a;
	}

	private JsonArray membershipItems(boolean doctor) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject i : membershipItems.values())
			if (i.get("_doctor").getAsBoolean() == doctor)
				l.add(i);
		return list(l);
	}

	// ---------------------------------------------------------------- purchases and charges

	private Transaction record(Member m, String name, int amount, Double money, int status) {
		Transaction t = new Transaction();
		t.id = newId();
		t.member = m.id;
		t.name = name;
		t.amount = amount;
		t.money = money;
		t.status = status;
		t.dateTime = now();
		t.seria = "EB" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + t.id;
		transactions.add(t);
		return t;
	}

	private void charge(Member m, int coins, String name) {
		if (m.balance < coins)
			throw new Fail(2008, "金币余额不足，请先充值");
		m.balance -= coins;
		record(m, name, -coins, null, 1);
	}

	/** Buys a course per the detail screens' rules: doctor level and membership for a paid course. */
	private Object buyCourse(Req r) {
		Member m = auth(r);
		JsonObject c = find(courses, r.lng("courseProductId"), "课程不存在");
		if (!onShelf(c))
			throw new Fail(4000, "课程已下架");
		long id = c.get("id").getAsLong();
		if (enrolment(m, id) == null) {
			int price = (int) Math.ceil(c.get("price").getAsDouble());
			if (price > 0) {
				if (m.doctor < (c.has("doctor") ? c.get("doctor").getAsInt() : 0))
					throw new Fail(2001, "本课程只限认证医师购买");
				if (!isMember(m))
					throw new Fail(3000, "会员资格已过期，请续费");
				charge(m, price, "购买课程：" + c.get("name").getAsString());
			}
			enrol(m, id);
		}
		return accountJson(m);
	}

	private Object subscribeKnowledge(Req r) {
		Member m = auth(r);
		JsonObject item = find(kbSubscriptionItems, r.lng("kbsiId"), "订阅项目不存在");
		charge(m, item.get("amount").getAsInt(), "知识库订阅：" + item.get("name").getAsString());
		m.kbUntil = plusMonths(m.kbUntil, item.get("months").getAsInt());
		return accountJson(m);
	}

	private JsonObject itemByCode(Map<Long, JsonObject> items, String code) {
		for (JsonObject i : items.values())
			if (i.get("code").getAsString().equals(code))
				return i;
		throw new Fail(2001, "商品不存在");
	}

	/** A membership order, unpaid until a payment is settled (no payment callback reaches this server). */
	private Object buyMembership(Req r) {
		Member m = auth(r);
		JsonObject item = itemByCode(membershipItems, r.str("msItemCode"));
		if (item.get("_doctor").getAsBoolean() && m.doctor == 0)
			throw new Fail(2001, "医师会员仅限认证医师购买");
		double price = item.get("price").getAsDouble();
		Transaction t = record(m, "购买会员：" + item.get("name").getAsString() + item.get("months").getAsInt() + "个月", 0, price, 0);
		t.order = "M:" + item.get("code").getAsString();
		return chargeJson(t, r.integer("buyWay"), price);
	}

	private Object chargeViaCash(Req r) {
		Member m = auth(r);
		JsonObject item = itemByCode(cashItems, r.str("cashItemCode"));
		double money = item.get("money").getAsDouble();
		Transaction t = record(m, "金币充值：" + item.get("amount").getAsInt(), item.get("amount").getAsInt(), money, 0);
		t.order = "C:" + item.get("code").getAsString();
		return chargeJson(t, r.integer("buyWay"), money);
	}

	/** AEBCharge: "charge" is the ChargeMeta JSON text; alipay holds only orderInfo (buyWay 1), else weixin. */
	private static JsonObject chargeJson(Transaction t, Integer buyWay, double money) {
		String orderNo = t.seria;
		String stamp = String.valueOf(System.currentTimeMillis() / 1000);
		JsonObject meta = new JsonObject();
		meta.addProperty("orderNo", orderNo);
		meta.addProperty("currency", "cny");
		meta.addProperty("body", t.name);
		meta.addProperty("amount", (float) Math.round(money * 100));
		JsonObject md = new JsonObject();
		md.addProperty("transactionId", String.valueOf(t.id));
		meta.add("metadata", md);
		if (buyWay != null && buyWay == 1) {
			JsonObject ali = new JsonObject();
			String info = "app_id=ebeauty&out_trade_no=" + orderNo + "&subject=" + t.name + "&total_amount="
					+ String.format(Locale.US, "%.2f", money) + "&timestamp=" + stamp;
			ali.addProperty("orderInfo", info + "&sign=" + sign(info));
			meta.add("alipay", ali);
		} else {
			JsonObject wx = new JsonObject();
			wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
			wx.addProperty("partnerid", "1900000109");
			wx.addProperty("prepayid", "wx" + orderNo);
			wx.addProperty("noncestr", sign(orderNo).substring(0, 16));
			wx.addProperty("timestamp", stamp);
			wx.addProperty("packagestr", "Sign=WXPay");
			wx.addProperty("sign", sign(orderNo + stamp).toUpperCase(Locale.US));
			meta.add("weixin", wx);
		}
		JsonObject charge = new JsonObject();
		charge.addProperty("charge", GSON.toJson(meta));
		charge.addProperty("transactionId", t.id);
		return charge;
	}

	private static String sign(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** AEBDepositTransaction: amount in fen, as the balance moves (+ income, - expense), status 1 done, 0 unpaid. */
	private static JsonObject transactionJson(Transaction t) {
		JsonObject o = new JsonObject();
		o.addProperty("id", t.id);
		o.addProperty("name", t.name);
		o.addProperty("amount", t.amount);
		o.addProperty("money", t.money);
		o.addProperty("status", t.status);
		o.addProperty("dateTime", t.dateTime);
		o.addProperty("seria", t.seria);
		return o;
	}

	/**
	 * Marks an unpaid order paid, as a payment provider's notification would: the membership is extended or
	 * the coins are credited. No app call reaches it (the app never reports a payment); a test that sets a
	 * billing stand-in to paid may call it.
	 */
	public synchronized void settle(long transactionId) {
		for (Transaction t : transactions)
			if (t.id == transactionId && t.status == 0) {
				Member m = members.get(t.member);
				if (t.order.startsWith("M:"))
					m.memberUntil = plusMonths(m.memberUntil, itemByCode(membershipItems, t.order.substring(2)).get("months").getAsInt());
				else
					m.balance += t.amount;
				t.status = 1;
			}
	}

	private Object getTransactions(Req r) {
		Member m = auth(r);
		List<JsonElement> l = new ArrayList<>();
		for (int i = transactions.size() - 1; i >= 0; i--)
			if (transactions.get(i).member == m.id)
				l.add(transactionJson(transactions.get(i)));
		return array(page(l, r));
	}

	// ---------------------------------------------------------------- learning

	/** AEBCourseEnrollment rows: courseProgress in percent, examScore only once an exam was taken. */
	private Object enrolments(Req r, boolean finished) {
		Member m = auth(r);
		List<JsonObject> l = new ArrayList<>();
		for (int i = m.enrolments.size() - 1; i >= 0; i--) {
			Enrolment e = m.enrolments.get(i);
			if (e.complete != finished || !courses.containsKey(e.course))
				continue;
			JsonObject o = new JsonObject();
			o.add("courseProduct", courseJson(courses.get(e.course), m));
			o.addProperty("courseComplete", e.complete);
			o.addProperty("courseProgress", Math.round(e.progress * 100));
			o.addProperty("evaluate", e.evaluate == null ? 0 : e.evaluate);
			o.addProperty("isEvaluated", e.evaluate != null);
			o.addProperty("examComplete", e.examComplete);
			o.addProperty("examScore", e.examScore);
			l.add(o);
		}
		return array(page(l, r));
	}

	/** AEBUnitSession for a unit the member may open (bought, or free): its vid or its pages. */
	private Object startUnitSession(Req r) {
		Member m = auth(r);
		Long unitId = r.lng("unitId");
		for (JsonObject c : courses.values())
			if (c.has("chapters"))
				for (JsonElement ch : c.getAsJsonArray("chapters"))
					for (JsonElement u : ch.getAsJsonObject().getAsJsonArray("units")) {
						JsonObject unit = u.getAsJsonObject();
						if (unitId == null || unit.get("id").getAsLong() != unitId)
							continue;
						long course = c.get("id").getAsLong();
						if (enrolment(m, course) == null && !unit.get("isFree").getAsBoolean())
							throw new Fail(2001, "请先购买课程");
						long usId = newId();
						unitSessions.put(usId, new long[] {m.id, course, unitId});
						JsonObject o = new JsonObject();
						o.addProperty("usId", usId);
						if (unit.has("_vid"))
							o.addProperty("vid", unit.get("_vid").getAsString());
						if (unit.has("_pages"))
							o.add("pageUrls", unit.get("_pages"));
						o.addProperty("watchPoint", 0.0);
						return o;
					}
		throw new Fail(2001, "小节不存在");
	}

	private long[] unitSession(Req r, Member m) {
		long[] us = unitSessions.get(r.lng("usId"));
		if (us == null || us[0] != m.id)
			throw new Fail(2001, "学习记录不存在");
		return us;
	}

	/** Marks the session's unit learned; an enrolled member's progress is the share of learned units. */
	private Object finishUnit(Req r) {
		Member m = auth(r);
		long[] us = unitSession(r, m);
		m.finishedUnits.add(us[2]);
		Enrolment e = enrolment(m, us[1]);
		if (e != null) {
			int all = 0, done = 0;
			for (JsonElement ch : courses.get(us[1]).getAsJsonArray("chapters"))
				for (JsonElement u : ch.getAsJsonObject().getAsJsonArray("units")) {
					all++;
					if (m.finishedUnits.contains(u.getAsJsonObject().get("id").getAsLong()))
						done++;
				}
			e.progress = (double) done / all;
		}
		return "操作成功";
	}

	private Object evaluateCourse(Req r) {
		Member m = auth(r);
		Long course = r.lng("courseProductId");
		Enrolment e = course == null ? null : enrolment(m, course);
		Integer score = r.integer("score");
		if (e == null)
			throw new Fail(2001, "请先购买课程");
		if (score == null || score < 1 || score > 5)
			throw new Fail(2001, "评分无效");
		e.evaluate = score;
		return courseJson(courses.get(course), m).get("evaluate").getAsDouble();
	}

	// ---------------------------------------------------------------- exams

	/** AEBExamPaper; before grading the standard answers and solutions stay on the server. */
	private JsonObject paperJson(long paperId, boolean withAnswers) {
		JsonObject p = out(papers.get(paperId));
		if (!withAnswers)
			for (JsonElement ref : p.getAsJsonArray("questions")) {
				JsonObject q = ref.getAsJsonObject().getAsJsonObject("question");
				q.remove("standardAnswers");
				q.remove("solution");
			}
		return p;
	}

	/** AEBExamPaperAnswer. */
	JsonObject sheetJson(Sheet s) {
		JsonObject o = new JsonObject();
		o.addProperty("id", s.id);
		o.addProperty("startTime", s.startTime);
		o.addProperty("finishTime", s.finishTime);
		o.add("testPaper", paperJson(s.paper, s.done));
		o.add("answers", s.answers);
		o.addProperty("cnt4RightAnswers", s.right);
		o.addProperty("cnt4WrongAnswers", s.wrong);
		o.addProperty("point", s.point);
		o.addProperty("isPassed", s.passed);
		return o;
	}

	private Sheet newSheet(Member m, long paper) {
		Sheet s = new Sheet();
		s.id = newId();
		s.member = m.id;
		s.paper = paper;
		s.startTime = now();
		sheets.put(s.id, s);
		return s;
	}

	private Object startExam(Req r) {
		Member m = auth(r);
		JsonObject c = find(courses, r.lng("courseProductId"), "课程不存在");
		if (!c.has("_paper"))
			throw new Fail(2001, "本课程没有考试");
		if (enrolment(m, c.get("id").getAsLong()) == null)
			throw new Fail(2001, "请先购买课程");
		Sheet s = newSheet(m, c.get("_paper").getAsLong());
		s.course = c.get("id").getAsLong();
		JsonObject o = new JsonObject();
		o.addProperty("id", s.id);
		JsonObject sheet = sheetJson(s);
		o.add("paperAnswer", sheet);
		o.add("pagerAnswer", sheet);
		return o;
	}

	private Sheet ownSheet(Member m, Long id) {
		Sheet s = id == null ? null : sheets.get(id);
		if (s == null || s.member != m.id)
			throw new Fail(2001, "试卷不存在");
		return s;
	}

	/** Grades each answer by its question-reference id: right when its set equals the standard answers. */
	private Object commit(Req r, String sheetKey) {
		JsonObject body = r.json();
		Member m = auth(body.has("id") ? body.get("id").getAsLong() : null, r.token);
		Sheet s = ownSheet(m, body.has(sheetKey) ? body.get(sheetKey).getAsLong() : null);
		if (s.done)
			throw new Fail(2001, "试卷已经提交");
		Map<Long, Set<Long>> given = new HashMap<>();
		if (body.has("answerList"))
			for (JsonElement e : body.getAsJsonArray("answerList")) {
				JsonObject a = e.getAsJsonObject();
				given.put(a.get("id").getAsLong(), ids(a.get("answers")));
			}
		JsonObject paper = papers.get(s.paper);
		double total = 0;
		for (JsonElement e : paper.getAsJsonArray("questions")) {
			JsonObject ref = e.getAsJsonObject();
			JsonObject q = ref.getAsJsonObject("question");
			Set<Long> mine = given.containsKey(ref.get("id").getAsLong()) ? given.get(ref.get("id").getAsLong()) : new TreeSet<Long>();
			boolean right = !mine.isEmpty() && mine.equals(ids(q.get("standardAnswers")));
			total += ref.get("point").getAsDouble();
			JsonObject qa = new JsonObject();
			qa.addProperty("id", newId());
			qa.add("answers", longs(mine));
			qa.addProperty("isCorrect", right);
			qa.add("question", out(q));
			s.answers.add(qa);
			if (right) {
				s.right++;
				s.point += ref.get("point").getAsDouble();
			} else
				s.wrong++;
		}
		double pass = paper.has("_passPoint") ? paper.get("_passPoint").getAsDouble() : total * 0.6;
		s.passed = s.point >= pass;
		s.done = true;
		s.finishTime = now();
		if (s.course != null) {
			Enrolment e = enrol(m, s.course);
			e.examComplete = true;
			e.examScore = e.examScore == null ? s.point : Math.max(e.examScore, s.point);
			if (s.passed) {
				e.complete = true;
				e.progress = 1.0;
			}
		}
		return sheetJson(s);
	}

	private Object wrongAnswers(Req r, String sheetKey) {
		Sheet s = ownSheet(auth(r), r.lng(sheetKey));
		JsonArray wrong = new JsonArray();
		for (JsonElement e : s.answers)
			if (!e.getAsJsonObject().get("isCorrect").getAsBoolean())
				wrong.add(e);
		return wrong;
	}

	// ---------------------------------------------------------------- institutions and tasks

	private List<JsonObject> institutionsOf(Member m) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject i : institutions.values())
			if (ids(i.get("_members")).contains(m.id))
				l.add(i);
		return l;
	}

	private JsonObject institutionOf(long taskId) {
		for (JsonObject i : institutions.values())
			if (ids(i.get("_tasks")).contains(taskId))
				return i;
		throw new Fail(2001, "任务不存在");
	}

	private JsonObject memberTask(Member m, long taskId) {
		JsonObject inst = institutionOf(taskId);
		if (!ids(inst.get("_members")).contains(m.id))
			throw new Fail(2001, "您不是该机构成员");
		return tasks.get(taskId);
	}

	/** The member's sheet of a daily-exam task, made when first listed. */
	private Sheet dailySheet(Member m, JsonObject task) {
		long taskId = task.get("id").getAsLong();
		for (Sheet s : sheets.values())
			if (s.member == m.id && s.task != null && s.task == taskId)
				return s;
		Sheet s = newSheet(m, task.get("_paper").getAsLong());
		s.task = taskId;
		return s;
	}

	private double planProgress(Member m, JsonObject task) {
		int n = 0, done = 0;
		for (JsonElement e : task.getAsJsonArray("_items")) {
			JsonObject item = e.getAsJsonObject();
			Enrolment en = enrolment(m, item.get("_course").getAsLong());
			n++;
			if (en != null && (item.get("type").getAsInt() == 0 ? en.complete : en.examComplete))
				done++;
		}
		return n == 0 ? 0 : (double) done / n;
	}

	/** AEBInstitutionTask list: plans (type "0") and daily exams (type "1") of the member's institutions. */
	private Object memberTasks(Req r) {
		Member m = auth(r);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject inst : institutionsOf(m))
			for (long taskId : ids(inst.get("_tasks"))) {
				JsonObject task = tasks.get(taskId);
				JsonObject o = out(task);
				long left = leftDays(task.get("deadline").getAsString());
				o.addProperty("institutionId", inst.get("id").getAsLong());
				o.addProperty("institutionName", inst.get("name").getAsString());
				o.addProperty("institutionLogo", inst.get("logo").getAsString());
				o.addProperty("leftDays", String.valueOf(Math.max(0, left)));
				o.addProperty("isWarning", left <= 7);
				if (task.get("type").getAsString().equals("1")) {
					Sheet s = dailySheet(m, task);
					o.addProperty("hasAccept", true);
					o.addProperty("isComplete", s.done);
					o.addProperty("score", s.point);
					o.addProperty("ranking", rankOf(m, taskId));
					o.add("examPaperAnswer", sheetJson(s));
				} else {
					double progress = planProgress(m, task);
					JsonObject plan = o.getAsJsonObject("plan");
					plan.addProperty("insId", inst.get("id").getAsLong());
					plan.addProperty("insName", inst.get("name").getAsString());
					plan.addProperty("insLogo", inst.get("logo").getAsString());
					plan.addProperty("deadline", task.get("deadline").getAsString());
					plan.addProperty("progress", progress);
					plan.add("groups", new JsonArray());
					plan.add("posts", new JsonArray());
					o.addProperty("hasAccept", m.acceptedTasks.contains(taskId));
					o.addProperty("isComplete", progress >= 1);
				}
				l.add(o);
			}
		return array(page(l, r));
	}

	private Object acceptTask(Req r) {
		Member m = auth(r);
		Long taskId = r.lng("taskId");
		memberTask(m, taskId == null ? -1 : taskId);
		m.acceptedTasks.add(taskId);
		return "已接受任务";
	}

	/** AEBTaskCourseEntity rows of a plan task. */
	private Object planItems(Req r) {
		Member m = auth(r);
		Long taskId = r.lng("taskId");
		JsonObject task = memberTask(m, taskId == null ? -1 : taskId);
		List<JsonObject> l = new ArrayList<>();
		if (task.has("_items"))
			for (JsonElement e : task.getAsJsonArray("_items")) {
				JsonObject item = e.getAsJsonObject();
				JsonObject c = courses.get(item.get("_course").getAsLong());
				JsonObject cj = courseJson(c, m);
				Enrolment en = enrolment(m, c.get("id").getAsLong());
				JsonObject o = out(item);
				o.addProperty("courseProductId", c.get("id").getAsLong());
				o.addProperty("courseName", c.get("name").getAsString());
				o.addProperty("courseProductPrice", c.get("price").getAsDouble());
				o.addProperty("picUrl", cj.get("picUrl").getAsString());
				if (cj.has("guideUrl"))
					o.addProperty("guideUrl", cj.get("guideUrl").getAsString());
				String teacher = cj.has("teacher") ? cj.getAsJsonObject("teacher").get("name").getAsString() : "";
				o.addProperty("teacher", teacher);
				o.addProperty("courseOwner", teacher);
				o.addProperty("hasExam", c.has("_paper"));
				o.addProperty("isLock", !m.acceptedTasks.contains(taskId));
				o.addProperty("isPaied", en != null);
				o.addProperty("progress", en == null ? 0.0 : Math.round(en.progress * 100));
				o.addProperty("cnt4Questions", cj.get("cnt4Questions").getAsInt());
				o.addProperty("cnt4Answers", cj.get("cnt4Answers").getAsInt());
				l.add(o);
			}
		return array(page(l, r));
	}

	/** Pays a task item's course from the member's coins (2008 when short) and enrols him. */
	private Object payTaskCourse(Req r) {
		Member m = auth(r);
		Long taskId = r.lng("taskId"), productId = r.lng("productId");
		JsonObject task = memberTask(m, taskId == null ? -1 : taskId);
		if (!m.acceptedTasks.contains(taskId))
			throw new Fail(2001, "请先接受任务");
		boolean inPlan = false;
		if (task.has("_items"))
			for (JsonElement e : task.getAsJsonArray("_items"))
				inPlan |= productId != null && e.getAsJsonObject().get("_course").getAsLong() == productId;
		if (!inPlan)
			throw new Fail(2001, "课程不在任务中");
		JsonObject c = courses.get(productId);
		if (enrolment(m, productId) == null) {
			int price = (int) Math.ceil(c.get("price").getAsDouble());
			if (price > 0)
				charge(m, price, "任务课程：" + c.get("name").getAsString());
			enrol(m, productId);
		}
		return "支付成功";
	}

	private long rankOf(Member m, long taskId) {
		List<Sheet> ranked = ranked(taskId);
		for (int i = 0; i < ranked.size(); i++)
			if (ranked.get(i).member == m.id)
				return i + 1;
		return 0;
	}

	/** Finished daily-exam sheets of a task's institution members, best score first. */
	private List<Sheet> ranked(long taskId) {
		Set<Long> insMembers = ids(institutionOf(taskId).get("_members"));
		List<Sheet> l = new ArrayList<>();
		for (Sheet s : sheets.values())
			if (s.done && s.task != null && s.task == taskId && insMembers.contains(s.member))
				l.add(s);
		l.sort(Comparator.comparingDouble((Sheet s) -> -s.point).thenComparing(s -> s.finishTime));
		return l;
	}

	/** AEBExtraRanking of a daily-exam task. */
	private Object ranking(Req r) {
		Member m = auth(r);
		Long taskId = r.lng("taskId");
		memberTask(m, taskId == null ? -1 : taskId);
		JsonObject o = new JsonObject();
		JsonArray list = new JsonArray();
		List<Sheet> ranked = ranked(taskId);
		for (int i = 0; i < ranked.size(); i++) {
			Member who = members.get(ranked.get(i).member);
			JsonObject row = new JsonObject();
			row.addProperty("insMemberId", who.id);
			row.addProperty("name", who.name);
			row.addProperty("picUrl", who.picUrl);
			row.addProperty("ranking", i + 1);
			row.addProperty("score", ranked.get(i).point);
			list.add(row);
		}
		long mine = rankOf(m, taskId);
		o.addProperty("myName", m.name);
		o.addProperty("myPicUrl", m.picUrl);
		o.addProperty("myRanking", mine);
		o.addProperty("myScore", mine == 0 ? 0.0 : ranked.get((int) mine - 1).point);
		o.add("rankingList", list);
		return o;
	}

	// ---------------------------------------------------------------- messages

	private Object getMessages(Req r) {
		Member m = auth(r);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject msg : messages.values())
			if (longOf(msg, "_member") == m.id)
				l.add(0, out(msg));
		return array(page(l, r));
	}

	/** /{actionUrl}: accepts (dealResult 1) or refuses (0) a message; an institution invitation joins it. */
	private Object handleMessage(Req r) {
		boolean known = false;
		for (JsonObject msg : messages.values())
			known |= msg.has("actionUrl") && r.path.equals("/" + msg.get("actionUrl").getAsString());
		if (!known)
			throw new Fail(2001, "接口不存在：" + r.path);
		Member m = auth(r);
		JsonObject msg = r.lng("messageId") == null ? null : messages.get(r.lng("messageId"));
		if (msg == null || longOf(msg, "_member") != m.id || !msg.has("actionUrl") || !r.path.equals("/" + msg.get("actionUrl").getAsString()))
			throw new Fail(2001, "消息不存在");
		if (msg.get("viewShowAction").getAsInt() != 1)
			throw new Fail(2001, "消息已处理");
		boolean accept = Integer.valueOf(1).equals(r.integer("dealResult"));
		if (accept && msg.has("_institution")) {
			JsonObject inst = institutions.get(msg.get("_institution").getAsLong());
			Set<Long> ms = ids(inst.get("_members"));
			ms.add(m.id);
			inst.add("_members", longs(ms));
			m.organization = inst.get("name").getAsString();
			m.organizationId = inst.get("id").getAsLong();
		}
		msg.addProperty("status", accept ? "2" : "3");
		msg.addProperty("viewShowAction", 0);
		msg.addProperty("viewStatusText", accept ? "已接受" : "已拒绝");
		msg.addProperty("dealDateStr", now());
		r.okMsg = accept ? "已接受" : "已拒绝";
		JsonObject o = new JsonObject();
		o.addProperty("success", 1);
		o.add("message", out(msg));
		return o;
	}

	// ---------------------------------------------------------------- questions and answers

	private List<Answer> answersOf(long question) {
		List<Answer> l = new ArrayList<>();
		for (Answer a : answers.values())
			if (a.question == question)
				l.add(a);
		return l;
	}

	/** AEBCourseQuestion as the viewer sees it. */
	JsonObject questionJson(Question q, Member viewer) {
		JsonObject o = new JsonObject();
		o.addProperty("id", q.id);
		o.addProperty("content", q.content);
		o.addProperty("dateTime", q.dateTime);
		o.add("ebMember", memberJson(members.get(q.member), false));
		JsonArray pics = new JsonArray();
		for (String p : q.picUrls)
			pics.add(new JsonPrimitive(p));
		o.add("picUrls", pics);
		o.addProperty("prizeAmount", q.prizeAmount);
		o.addProperty("isPrize", q.prizeAmount > 0);
		o.addProperty("hasAcceptAnswer", q.accepted != null);
		int n = answersOf(q.id).size();
		o.addProperty("cnt4Answers", n);
		o.addProperty("cnt4UpdateAnswers", viewer != null && viewer.id == q.member ? Math.max(0, n - q.seenAnswers) : 0);
		o.addProperty("cnt4Feedbacks", q.likes.size());
		o.addProperty("isFeedback", viewer != null && q.likes.contains(viewer.id));
		return o;
	}

	private Object questionList(Req r, boolean mine) {
		Member m = mine ? auth(r) : viewer(r);
		Long course = r.lng("courseProductId");
		List<JsonObject> l = new ArrayList<>();
		for (Question q : questions.values())
			if ((course == null || q.course == course) && (!mine || q.member == m.id))
				l.add(0, questionJson(q, m));
		return array(page(l, r));
	}

	private Question question(Long id) {
		Question q = id == null ? null : questions.get(id);
		if (q == null)
			throw new Fail(2001, "问题不存在");
		return q;
	}

	private Object questionDetail(Req r) {
		return questionJson(question(r.lng("questionId")), viewer(r));
	}

	private Object getAnswers(Req r) {
		Member m = viewer(r);
		Question q = question(r.lng("questionId"));
		List<Answer> l = answersOf(q.id);
		l.sort(Comparator.comparing(a -> a.dateTime));
		if (!"false".equals(r.str("isDesc")))
			Collections.reverse(l);
		if (m != null && m.id == q.member)
			q.seenAnswers = l.size();
		List<JsonObject> out = new ArrayList<>();
		for (Answer a : page(l, r)) {
			JsonObject o = new JsonObject();
			o.addProperty("id", a.id);
			o.addProperty("content", a.content);
			o.addProperty("dateTime", a.dateTime);
			o.add("ebMember", memberJson(members.get(a.member), false));
			o.addProperty("isAccept", q.accepted != null && q.accepted == a.id);
			o.addProperty("isTeacherAns", courses.containsKey(q.course) && teacherOf(courses.get(q.course)) == a.member);
			o.addProperty("cnt4Feedbacks", likes(a));
			o.addProperty("myFeedback", m != null && a.feedback.containsKey(m.id) ? a.feedback.get(m.id) : 0);
			out.add(o);
		}
		return array(out);
	}

	private static int likes(Answer a) {
		int n = 0;
		for (int t : a.feedback.values())
			if (t == 1)
				n++;
		return n;
	}

	private Object addAnswer(Req r) {
		JsonObject body = r.json();
		Member m = auth(body.has("id") ? body.get("id").getAsLong() : null, r.token);
		Question q = question(body.has("questionId") ? body.get("questionId").getAsLong() : null);
		String content = body.has("answerContent") ? body.get("answerContent").getAsString().trim() : "";
		if (content.isEmpty())
			throw new Fail(2001, "回答内容不能为空");
		Answer a = new Answer();
		a.id = newId();
		a.question = q.id;
		a.member = m.id;
		a.content = content;
		a.dateTime = now();
		answers.put(a.id, a);
		r.okMsg = "回答成功";
		return String.valueOf(a.id);
	}

	private Object updateQuestionImg(Req r) {
		return store(r, "/upload/qa/" + auth(r).id + "-");
	}

	/** Posts a question; its prize coins leave the asker's account now and go to the accepted answer. */
	private Object addQuestion(Req r) {
		JsonObject body = r.json();
		Member m = auth(body.has("id") ? body.get("id").getAsLong() : null, r.token);
		JsonObject c = find(courses, body.has("courseProductId") ? body.get("courseProductId").getAsLong() : null, "课程不存在");
		String content = body.has("questionContent") ? body.get("questionContent").getAsString().trim() : "";
		if (content.isEmpty())
			throw new Fail(2001, "问题内容不能为空");
		int prize = body.has("prizeAmount") ? body.get("prizeAmount").getAsInt() : 0;
		if (prize < 0)
			throw new Fail(2001, "悬赏金币无效");
		Question q = new Question();
		q.id = newId();
		q.course = c.get("id").getAsLong();
		q.member = m.id;
		q.content = content;
		q.dateTime = now();
		q.prizeAmount = prize;
		if (body.has("picUrls"))
			for (JsonElement p : body.getAsJsonArray("picUrls"))
				q.picUrls.add(p.getAsString());
		if (prize > 0)
			charge(m, prize, "悬赏提问");
		questions.put(q.id, q);
		r.okMsg = "提问成功";
		return String.valueOf(q.id);
	}

	private Object findQuestions(Req r) {
		viewer(r);
		String keyword = r.str("keyword");
		List<JsonObject> l = new ArrayList<>();
		for (Question q : questions.values())
			if (matches(keyword, new JsonPrimitive(q.content))) {
				JsonObject o = new JsonObject();
				o.addProperty("questionId", q.id);
				o.addProperty("content", q.content);
				o.addProperty("cnt4MappingAnswers", answersOf(q.id).size());
				l.add(0, o);
			}
		JsonObject o = new JsonObject();
		o.add("questionList", array(page(l, r)));
		o.addProperty("totalResults", l.size());
		return o;
	}

	/** Toggles the member's like of a question; answers the new like count. */
	private Object questionFeedback(Req r) {
		Member m = auth(r);
		Question q = question(r.lng("questionId"));
		if (!q.likes.remove(m.id))
			q.likes.add(m.id);
		return String.valueOf(q.likes.size());
	}

	/** Sets the member's feedback on an answer (1 useful, 2 not useful, 0 none); answers its useful count. */
	private Object answerFeedback(Req r) {
		Member m = auth(r);
		Answer a = r.lng("answerId") == null ? null : answers.get(r.lng("answerId"));
		if (a == null)
			throw new Fail(2001, "回答不存在");
		Integer type = r.integer("type");
		if (type == null || type == 0)
			a.feedback.remove(m.id);
		else
			a.feedback.put(m.id, type);
		return String.valueOf(likes(a));
	}

	/** The asker accepts one answer, once; the prize coins move to the answerer. */
	private Object performPrize(Req r) {
		Member m = auth(r);
		Answer a = r.lng("answerId") == null ? null : answers.get(r.lng("answerId"));
		if (a == null)
			throw new Fail(2001, "回答不存在");
		Question q = questions.get(a.question);
		if (q.member != m.id)
			throw new Fail(2001, "只有提问者可以采纳回答");
		if (q.accepted != null)
			throw new Fail(2001, "该问题已采纳回答");
		q.accepted = a.id;
		if (q.prizeAmount > 0) {
			Member winner = members.get(a.member);
			winner.balance += q.prizeAmount;
			record(winner, "悬赏收入", q.prizeAmount, null, 1);
		}
		r.okMsg = "采纳成功";
		return String.valueOf(q.prizeAmount);
	}

	// ---------------------------------------------------------------- knowledge

	private Object knowledgeCategories() {
		JsonArray a = new JsonArray();
		for (JsonObject c : kbCategories.values()) {
			JsonObject o = out(c);
			int n = 0;
			for (JsonObject i : kbItems.values())
				if (longOf(i, "_category") == c.get("id").getAsLong())
					n++;
			o.addProperty("cnt4KnowledgeItems", n);
			a.add(o);
		}
		return a;
	}

	private static String itemUrl(long id) {
		return "http://app.example/EBeauty/front/EBKnowledgeItemContent?ebKnowledgeItemId=" + id;
	}

	/** AEBKnowledgeItem list; "content" is the item's page URL. */
	private Object knowledgeItems(Req r, Long category, String keyword) {
		viewer(r);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject i : kbItems.values())
			if ((category == null || category == 0 || longOf(i, "_category") == category)
					&& matches(keyword, i.get("title"), i.get("description"), i.get("_body"))) {
				JsonObject o = out(i);
				o.addProperty("content", itemUrl(i.get("id").getAsLong()));
				l.add(0, o);
			}
		return array(page(l, r));
	}

	private Object knowledgeItemDetail(Req r) {
		Member m = auth(r);
		JsonObject i = find(kbItems, r.lng("kliId"), "条目不存在");
		if (m.kbUntil == null || m.kbUntil.compareTo(today()) < 0)
			throw new Fail(2001, "请先订阅知识库");
		return itemUrl(i.get("id").getAsLong());
	}

	// ---------------------------------------------------------------- pages of the web host

	/** An HTML page of the web host (port 80), or null. */
	synchronized String page(String path, Map<String, String> q) {
		if (pages.containsKey(path))
			return html(pages.get(path));
		try {
			if (path.equals("/EBeauty/front/EBKnowledgeItemContent")) {
				JsonObject i = kbItems.get(Long.valueOf(q.get("ebKnowledgeItemId")));
				return i == null ? null : html("<h3>" + i.get("title").getAsString() + "</h3><p>" + i.get("_body").getAsString() + "</p>");
			}
			if (path.equals("/EBeauty/front/course")) {
				JsonObject c = courses.get(Long.valueOf(q.get("courseProductId")));
				return c == null ? null : html("<h3>" + c.get("name").getAsString() + "</h3><p>" + c.get("description").getAsString() + "</p>");
			}
			if (path.equals("/EBeauty/front/promotion")) {
				Member m = byPhone(q.get("phone"));
				return m == null ? null : html("<h3>推广大使</h3><p>邀请好友注册，填写推荐人手机号 " + m.phone + "。</p>");
			}
			if (path.equals("/EBeauty/front/authentication")) {
				Member m = members.get(Long.valueOf(q.get("memberId")));
				return m == null ? null : html("<h3>医师认证</h3><p>" + (m.doctor > 0 ? "您已通过医师认证。" : "请上传医师执业证书完成认证。") + "</p>");
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return null;
	}

	private static String html(String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
	}
}

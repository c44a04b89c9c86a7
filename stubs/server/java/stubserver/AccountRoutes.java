// Replacement server for the app's backend (a stand-in written for this project): sessions, password reset,
// user profile, settings, SIM/eSIM, multi-account links, activity feed and app config.
package stubserver;

import static stubserver.Store.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import stubserver.StubServer.*;

final class AccountRoutes {
	private AccountRoutes() {}

	static final String WAITING = "ESIM_REQUEST_WAITING_FOR_VALIDATION_CODE";

	static void register(StubServer s) {
		Store st = s.st;

		// ---- sessions (no session needed)
		s.route("POST", "sessions", false, r -> {
			JsonObject c = signIn(st, r);
			String token = newSession(st, c, null);
			JsonObject imp = null;
			String impPhone = r.b("impersonatedPhoneNumber");
			if (impPhone != null && !impPhone.isBlank()) {
				JsonObject child = st.byPhone(impPhone);
				if (child == null || st.link(lng(c, "id"), lng(child, "id"), "ACCEPTED") == null)
					throw Fail.bad("NOT_LINKED", "Dit nummer is niet aan jouw account gekoppeld.");
				if (bool(child, "blocked")) throw blocked();
				imp = session(child, newSession(st, child, c), null, impPhone);
			}
			return Res.json(201, o("result", session(c, token, imp, r.b("phoneNumber"))));
		});

		// ---- password reset (no session needed)
		s.route("POST", "userprofile/verify", false, r -> {
			JsonObject c = findForReset(st, r.b("phoneNumber"), r.b("email"));
			return o("success", c != null);
		});
		s.route("POST", "password/token", false, r -> {
			JsonObject c = findForReset(st, r.b("phoneNumber"), r.b("email"));
			if (c == null) return o("success", false, "error", "customer not found");
			boolean email = bool(r.body(), "sendEmail") && !bool(r.body(), "sendSms");
			Instant hourAgo = Instant.now().minusSeconds(3600);
			long recent = st.resetTokens.values().stream().filter(t -> lng(t, "cid") == lng(c, "id")
					&& "sms".equals(str(t, "channel")) && st.time(str(t, "issuedAt")).toInstant().isAfter(hourAgo)).count();
			if (!email && recent >= lng(st.config, "smsPerHour")) return o("success", false, "error", "ratelimit exceeded");
			String token = Store.token();
			st.resetTokens.put(token, o("cid", lng(c, "id"), "channel", email ? "email" : "sms", "issuedAt", st.nowIso(),
					"verified", false, "used", false));
			String link = str(st.config, "appLinkHost") + "/wachtwoord-instellen?token=" + token;
			st.send(email ? "email" : "sms", email ? str(c, "email") : str(c, "phoneNumber"), "Nieuw wachtwoord",
					"Stel je nieuwe wachtwoord in via " + link);
			return o("success", true, "error", null);
		});
		s.route("POST", "password/verify", false, r -> {
			JsonObject t = st.resetTokens.get(Objects.toString(r.b("token"), ""));
			if (!usable(st, t) || bool(t, "verified")) return o("success", false, "phoneNumber", null);
			t.addProperty("verified", true);
			return o("success", true, "phoneNumber", str(st.byId(lng(t, "cid")), "phoneNumber"));
		});
		s.route("POST", "password/new", false, r -> {
			JsonObject t = st.resetTokens.get(Objects.toString(r.b("token"), ""));
			if (!usable(st, t) || !bool(t, "verified")) return o("success", false, "error", "invalid token");
			JsonObject c = st.byId(lng(t, "cid"));
			setPassword(c, r.b("newPassword"));
			t.addProperty("used", true);
			if ("failedLogins".equals(str(c, "blockedReason"))) { c.addProperty("blocked", false); c.remove("blockedReason"); }
			return o("success", true, "error", null);
		});

		// ---- app config, user profile
		s.get("app/config", r -> o("disabled", st.config.get("disabledFeatures")));
		s.get("userprofile", r -> pick(objOf(r.cust, "profile"), "nickName", "avatarId", "updatedAt"));
		s.put("userprofile", r -> {
			JsonObject p = objOf(r.cust, "profile");
			String name = r.b("nickName") != null ? r.b("nickName") : r.b("profileName");
			if (name != null) p.addProperty("nickName", name);
			if (r.body().has("avatarId")) p.add("avatarId", r.body().get("avatarId"));
			p.addProperty("updatedAt", st.nowIso());
			return pick(p, "nickName", "avatarId", "updatedAt");
		});
		s.get("userprofile/picture", r -> pick(objOf(r.cust, "picture"), "base64", "pictureModifiedDate"));
		s.put("userprofile/picture", r -> {
			String b64 = r.b("base64");
			if (b64 != null && !b64.isEmpty()) {
				try { Base64.getDecoder().decode(b64.replaceAll("\\s", "")); } catch (IllegalArgumentException e) {
					throw Fail.bad("INVALID_PICTURE", "De foto kon niet worden gelezen.");
				}
			}
			JsonObject p = o("base64", b64, "pictureModifiedDate", st.nowIso());
			r.cust.add("picture", p);
			return p;
		});

		// ---- settings
		String[] net = {"allowCallingToInformationNumbers", "allowCallingAbroad", "allowInternetAbroad", "allowInternet"};
		String[] privacy = {"importantInfo", "melbeliaNews", "feedback", "personalData", "trafficData"};
		String[] addr = {"city", "street", "zipCode", "houseNumber", "houseNumberAddition"};
		s.get("settings", r -> pick(objOf(r.cust, "network"), net));
		s.put("settings", r -> pick(merge(objOf(r.cust, "network"), r.body(), net), net));
		s.get("settings/privacy", r -> pick(objOf(r.cust, "privacy"), privacy));
		s.put("settings/privacy", r -> pick(merge(objOf(r.cust, "privacy"), r.body(), privacy), privacy));
		s.get("settings/address", r -> pick(objOf(r.cust, "address"), addr));
		s.put("settings/address", r -> {
			for (String k : new String[]{"zipCode", "houseNumber", "street", "city"}) r.need(k);
			JsonObject a = r.body().deepCopy();
			a.addProperty("zipCode", zip(r.b("zipCode")));
			r.cust.add("address", pick(a, addr));
			return o("success", true);
		});
		s.post("address", r -> {
			String zip = zip(r.need("zipCode")), nr = r.need("houseNumber");
			for (JsonObject z : objs(st.config.getAsJsonArray("zipCodes")))
				if (zip.equals(str(z, "zipCode")))
					return o("city", str(z, "city"), "street", str(z, "street"), "zipCode", zip, "houseNumber", nr,
							"houseNumberAddition", r.b("houseNumberAddition"));
			throw new Fail(404, "ADDRESS_NOT_FOUND", "Adres niet gevonden", "Bij deze postcode en dit huisnummer vinden we geen adres.");
		});
		s.get("settings/email", r -> o("email", str(r.cust, "email")));
		s.put("settings/email", r -> {
			String e = r.need("email").trim();
			if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Fail.bad("INVALID_EMAIL", "Dit e-mailadres klopt niet.");
			r.cust.addProperty("email", e);
			return o("success", true);
		});
		s.put("settings/password", r -> {
			setPassword(r.cust, r.b("password"));
			return o("success", true);
		});
		s.get("settings/user", r -> {
			JsonObject c = r.cust;
			return o("firstName", str(c, "firstName"), "lastName", str(c, "lastName"), "birthDay", str(c, "birthDay"),
					"email", str(c, "email"), "ibanNumber", str(c, "iban"), "advertising", bool(c, "advertising"),
					"address", pick(obj(c, "address"), "zipCode", "houseNumber", "houseNumberAddition", "city", "street"),
					"customerNumber", lng(c, "id"), "showVatInInvoice", bool(c, "showVatInInvoice"));
		});
		s.put("settings/vat-invoice", r -> {
			if (!r.body().has("showVatInInvoice")) throw Fail.bad("MISSING_FIELD", "Veld 'showVatInInvoice' ontbreekt.");
			r.cust.addProperty("showVatInInvoice", bool(r.body(), "showVatInInvoice"));
			return o("success", true);
		});

		// ---- SIM card and eSIM
		s.get("settings/simcard", r -> {
			JsonObject sim = objOf(r.cust, "simCard").deepCopy();
			sim.remove("pendingIcc");
			sim.add("eSimStatus", objOf(r.cust, "esim").get("status"));
			return sim;
		});
		s.post("settings/simcard", r -> {
			JsonObject sim = objOf(r.cust, "simCard"), esim = objOf(r.cust, "esim");
			boolean wantsEsim = bool(r.body(), "esim");
			int tries = (int) lng(sim, "remainingNumberOfTries");
			if (!"Available".equals(str(sim, wantsEsim ? "canCreateESim" : "canCreateSimcard")) || tries <= 0)
				return o("success", false, "remainingNumberOfTries", tries);
			sim.addProperty("remainingNumberOfTries", tries - 1);
			String ordered = wantsEsim ? "AlreadyOrderedSimcardEsim" : "AlreadyOrderedSimcard";
			sim.addProperty("canCreateSimcard", ordered);
			sim.addProperty("canCreateESim", ordered);
			if (wantsEsim) {
				esim.addProperty("reorder", true);
				esim.addProperty("resends", 0);
				newValidationCode(st, r.cust);
			} else {
				sim.addProperty("hasPendingSimcardActivation", true);
				sim.addProperty("pendingIcc", "8931" + digits(15));
				st.send("post", str(r.cust, "phoneNumber"), "Je nieuwe simkaart", "Simkaart met ICC " + str(sim, "pendingIcc") + " is verstuurd.");
			}
			return o("success", true, "remainingNumberOfTries", tries - 1);
		});
		s.get("esim/get-by-customer", r -> {
			JsonObject esim = objOf(r.cust, "esim");
			String code = str(esim, "activationCode");
			boolean ready = code != null && !WAITING.equals(str(esim, "status"));
			return o("id", lng(r.cust, "id"), "activationCode", ready ? code : null,
					"error", ready ? "" : code == null ? "no esim requested" : "validation code required", "success", ready);
		});
		s.post("esim/resend-sms-validation-code", r -> {
			JsonObject esim = objOf(r.cust, "esim");
			long id = lng(r.cust, "id");
			if (!WAITING.equals(str(esim, "status"))) return o("id", id, "error", "no pending validation", "errorCode", 90, "success", false);
			if (lng(esim, "resends") >= 3) return o("id", id, "error", "max attempts reached", "errorCode", 70, "success", false);
			esim.addProperty("resends", lng(esim, "resends") + 1);
			newValidationCode(st, r.cust);
			return o("id", id, "error", "", "errorCode", null, "success", true);
		});
		s.post("esim/verify-code", r -> {
			JsonObject esim = objOf(r.cust, "esim");
			long id = lng(r.cust, "id"), left = lng(esim, "tries");
			Integer err = null;
			if (!WAITING.equals(str(esim, "status"))) err = 90;
			else if (left <= 0) err = 80;
			else if (st.time(str(esim, "codeIssuedAt")).plusMinutes(15).isBefore(st.now())) err = 110;
			else if (!Objects.equals(str(esim, "validationCode"), r.b("validationCode"))) {
				esim.addProperty("tries", --left);
				err = left <= 0 ? 80 : 60;
			}
			if (err != null) return o("id", id, "error", "validation failed", "errorCode", err, "success", false, "remainingNumberOfTries", left);
			esim.addProperty("status", "ESIM_REQUEST_READY_FOR_DOWNLOAD");
			esim.addProperty("activationCode", "LPA:1$" + str(st.config, "smdpAddress") + "$" + Store.token().toUpperCase());
			return o("id", id, "error", "", "errorCode", null, "success", true, "remainingNumberOfTries", left);
		});
		s.post("esim/profile-installed", r -> installed(st, r.cust, false));
		s.post("esim/reorder-profile-installed", r -> installed(st, r.cust, true));
		s.post("fixmebar/read", r -> {
			long id = lng(r.body(), "id");
			JsonArray read = arrOf(r.cust, "fixMeBarRead");
			boolean updated = !read.contains(new JsonPrimitive(id));
			if (updated) read.add(id);
			return o("id", id, "success", true, "wasUpdated", updated);
		});

		// ---- multi-account management: the caller is the parent of links it creates; the child accepts
		s.get("mam/get-all", r -> {
			boolean deleted = "true".equalsIgnoreCase(r.q("includedeleted"));
			long me = lng(r.owner, "id"); // the signed-in customer's links, also while acting as a child (the account drop-down lists them)
			JsonArray asParent = new JsonArray(), asChild = new JsonArray();
			for (JsonObject l : objs(st.links)) {
				if (!deleted && has(l, "deletedAt")) continue;
				if (lng(l, "parentId") == me) asParent.add(linkJson(st, l, lng(l, "childId")));
				if (lng(l, "childId") == me) asChild.add(linkJson(st, l, lng(l, "parentId")));
			}
			return o("childResult", o("result", asChild), "parentResult", o("result", asParent),
					"maxNumberOfPendingRequests", lng(st.config, "maxPendingRequests"));
		});
		s.get("mam/create-link", r -> {
			JsonObject target = st.byPhone(r.q("phoneNumberToSendRequest"));
			long me = lng(r.cust, "id");
			if (target == null) return mamResponse(0, 20, "phone number not found");
			long other = lng(target, "id");
			if (other == me) return mamResponse(0, 30, "parent and child are the same");
			for (JsonObject l : objs(st.links))
				if (!has(l, "deletedAt") && !"DECLINED".equals(str(l, "status"))
						&& Set.of(me, other).equals(Set.of(lng(l, "parentId"), lng(l, "childId"))))
					return mamResponse(lng(l, "id"), 10, "link already exists");
			long pending = objs(st.links).stream().filter(l -> lng(l, "parentId") == me && !has(l, "deletedAt")
					&& "REQUESTED".equals(str(l, "status"))).count();
			if (pending >= lng(st.config, "maxPendingRequests")) return mamResponse(0, 40, "request limit reached");
			long id = st.nextId("link", 800);
			st.links.add(o("id", id, "parentId", me, "childId", other, "status", "REQUESTED", "requestedAt", st.nowIso(),
					"acceptedAt", null, "deletedAt", null, "deletedByParent", false));
			st.activity(target, "MAM", str(r.cust, "firstName") + " wil je account koppelen", "mam_parent_confirm",
					"Bevestig het verzoek om je account te koppelen.", true);
			objs(arrOf(target, "activity")).get(arrOf(target, "activity").size() - 1).add("data", o("link_id", id));
			st.send("sms", str(target, "phoneNumber"), "Koppelverzoek", str(r.cust, "firstName") + " wil je account koppelen in de app.");
			return mamResponse(id, 0, null);
		});
		s.put("mam/accept-link", r -> {
			JsonObject l = ownLink(st, r, lng(r.body(), "id"));
			if (lng(l, "childId") != lng(r.cust, "id") || !"REQUESTED".equals(str(l, "status")))
				return mamResponse(lng(l, "id"), 90, "link cannot be accepted");
			setStatus(st, l, "ACCEPTED");
			return mamResponse(lng(l, "id"), 0, null);
		});
		s.delete("mam/delete-link", r -> {
			JsonObject l = ownLink(st, r, Long.parseLong(Objects.requireNonNullElse(r.q("id"), "0")));
			boolean byParent = lng(l, "parentId") == lng(r.cust, "id");
			if (!byParent && "REQUESTED".equals(str(l, "status"))) l.addProperty("status", "DECLINED");
			l.addProperty("deletedAt", st.nowIso());
			l.addProperty("deletedByParent", byParent);
			return mamResponse(lng(l, "id"), 0, null);
		});
		s.put("mam/update-link", r -> {
			JsonObject l = ownLink(st, r, lng(r.body(), "id"));
			String status = r.need("status").toUpperCase(Locale.ROOT);
			boolean child = lng(l, "childId") == lng(r.cust, "id");
			if (!Set.of("ACCEPTED", "DECLINED", "REQUESTED").contains(status) || ("ACCEPTED".equals(status) && !child))
				throw Fail.bad("INVALID_STATUS", "Deze status kan niet worden gezet.");
			setStatus(st, l, status);
			return linkJson(st, l, child ? lng(l, "parentId") : lng(l, "childId"));
		});

		// ---- activity feed
		s.get("activity/feed/{month}/{year}", r -> {
			int m = Integer.parseInt(r.p("month")), y = Integer.parseInt(r.p("year"));
			JsonArray res = new JsonArray();
			objs(arrOf(r.cust, "activity")).stream().sorted(Comparator.comparing((JsonObject a) -> st.time(str(a, "date"))).reversed())
					.filter(a -> st.time(str(a, "date")).getMonthValue() == m && st.time(str(a, "date")).getYear() == y)
					.forEach(a -> res.add(activityJson(st, a)));
			return res;
		});
		s.get("activity/priority", r -> {
			JsonArray res = new JsonArray();
			objs(arrOf(r.cust, "activity")).stream().filter(a -> bool(a, "priority") && !bool(a, "read"))
					.forEach(a -> res.add(activityJson(st, a)));
			return res;
		});
		s.put("activity/read", r -> {
			String id = r.need("id");
			JsonObject a = objs(arrOf(r.cust, "activity")).stream().filter(x -> id.equals(str(x, "id"))).findFirst()
					.orElseThrow(() -> Fail.notFound("Melding " + id));
			a.addProperty("read", true);
			a.addProperty("shown", true);
			return o("id", id, "read", true);
		});
		s.put("activity/resetshown", r -> {
			objs(arrOf(r.cust, "activity")).forEach(a -> a.addProperty("shown", true));
			return o("success", true);
		});
	}

	// ---- helpers
	static Fail blocked() {
		return new Fail(423, "ACCOUNT_BLOCKED", "Account geblokkeerd", "Je account is geblokkeerd. Neem contact op met de klantenservice.");
	}

	/** Checks phone number and password (POST sessions, POST balance): 401 wrong, 423 blocked; five misses block. */
	static JsonObject signIn(Store st, Req r) {
		String phone = r.need("phoneNumber"), pw = r.need("password");
		JsonObject c = st.byPhone(phone);
		if (c == null) throw new Fail(401, "INVALID_CREDENTIALS", "Inloggen mislukt", "Telefoonnummer of wachtwoord klopt niet.");
		if (bool(c, "blocked")) throw blocked();
		if (!pw.equals(str(c, "password"))) {
			c.addProperty("failedLogins", lng(c, "failedLogins") + 1);
			if (lng(c, "failedLogins") >= 5) { c.addProperty("blocked", true); c.addProperty("blockedReason", "failedLogins"); }
			throw new Fail(401, "INVALID_CREDENTIALS", "Inloggen mislukt", "Telefoonnummer of wachtwoord klopt niet.");
		}
		c.addProperty("failedLogins", 0);
		return c;
	}

	static String newSession(Store st, JsonObject c, JsonObject via) {
		String t = Store.token();
		st.sessions.put(t, o("cid", lng(c, "id"), "via", via == null ? null : lng(via, "id"), "createdAt", st.nowIso()));
		return t;
	}

	static JsonObject session(JsonObject c, String token, JsonObject imp, String loginPhone) {
		String phone = str(c, "phoneNumber");
		return o("usr", String.valueOf(lng(c, "id")), "sessionToken", token, "firstName", str(c, "firstName"),
				"lastName", str(c, "lastName"), "prepaid", bool(c, "prepaid"), "ratePlan", str(c, "ratePlan"),
				"portDateConfirmed", str(c, "portDateConfirmed"), "contractAccepted", bool(c, "contractAccepted"),
				"isEsim", bool(c, "isEsim"), "esimCode", str(c, "esimCode"), "impersonated", imp,
				"subscriptionDurationType", str(c, "subscriptionDurationType"), "contractStatus", str(c, "contractStatus"),
				"profile", pick(obj(c, "profile"), "nickName", "avatarId", "updatedAt"),
				"newPhoneNumber", phone.equals(normalizePhone(loginPhone)) ? null : phone);
	}

	static JsonObject findForReset(Store st, String phone, String email) {
		if (phone != null && !phone.isBlank()) {
			JsonObject c = st.byPhone(phone);
			return c != null && (email == null || email.isBlank() || email.trim().equalsIgnoreCase(str(c, "email"))) ? c : null;
		}
		if (email == null || email.isBlank()) return null;
		return objs(st.customers).stream().filter(c -> email.trim().equalsIgnoreCase(str(c, "email"))).findFirst().orElse(null);
	}

	static boolean usable(Store st, JsonObject t) {
		return t != null && !bool(t, "used") && st.time(str(t, "issuedAt")).plusHours(24).isAfter(st.now());
	}

	static void setPassword(JsonObject c, String pw) {
		if (pw == null || pw.length() < 6 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*"))
			throw Fail.bad("WEAK_PASSWORD", "Je wachtwoord moet minstens 6 tekens lang zijn, met een letter en een cijfer.");
		c.addProperty("password", pw);
	}

	static String zip(String z) {
		String n = z.replace(" ", "").toUpperCase(Locale.ROOT);
		if (!n.matches("[1-9]\\d{3}[A-Z]{2}")) throw Fail.bad("INVALID_ZIPCODE", "Deze postcode klopt niet.");
		return n;
	}

	static void newValidationCode(Store st, JsonObject c) {
		JsonObject esim = objOf(c, "esim");
		esim.addProperty("status", WAITING);
		esim.addProperty("validationCode", digits(6));
		esim.addProperty("codeIssuedAt", st.nowIso());
		esim.addProperty("tries", 3);
		st.send("sms", str(c, "phoneNumber"), "eSIM code", "Je eSIM-code is " + str(esim, "validationCode"));
	}

	static JsonObject installed(Store st, JsonObject c, boolean reorder) {
		JsonObject esim = objOf(c, "esim"), sim = objOf(c, "simCard");
		long id = lng(c, "id");
		String status = str(esim, "status");
		boolean ready = "ESIM_REQUEST_READY_FOR_DOWNLOAD".equals(status) || status == null && has(esim, "activationCode");
		if (!ready || reorder != bool(esim, "reorder"))
			return o("id", id, "result", 1, "success", false, "error", "no eSIM profile ready for this customer");
		esim.add("status", JsonNull.INSTANCE);
		esim.addProperty("reorder", false);
		esim.addProperty("installedAt", st.nowIso());
		c.addProperty("isEsim", true);
		sim.addProperty("type", "ESIMANDROID");
		sim.addProperty("typeDescription", "eSIM");
		sim.addProperty("icc", "8931" + digits(15));
		sim.addProperty("canCreateSimcard", "Available");
		sim.addProperty("canCreateESim", "Available");
		if (String.valueOf(str(c, "contractStatus")).startsWith("readytobeactivated")) c.addProperty("contractStatus", "active");
		return o("id", id, "result", 0, "success", true, "error", "");
	}

	static JsonObject mamResponse(long id, int errorCode, String error) {
		return o("id", id, "success", errorCode == 0, "error", error, "errorCode", errorCode);
	}

	static JsonObject ownLink(Store st, Req r, long id) {
		long me = lng(r.cust, "id");
		for (JsonObject l : objs(st.links))
			if (lng(l, "id") == id && !has(l, "deletedAt") && (lng(l, "parentId") == me || lng(l, "childId") == me)) return l;
		throw Fail.notFound("Koppeling " + id);
	}

	static void setStatus(Store st, JsonObject l, String status) {
		l.addProperty("status", status);
		if ("ACCEPTED".equals(status)) {
			l.addProperty("acceptedAt", st.nowIso());
			JsonObject parent = st.byId(lng(l, "parentId")), child = st.byId(lng(l, "childId"));
			st.activity(parent, "MAM", str(child, "firstName") + " heeft je koppelverzoek geaccepteerd", "mam_child_links",
					"Je kunt nu het account van " + str(child, "firstName") + " bekijken.", false);
		}
	}

	static JsonObject linkJson(Store st, JsonObject l, long otherId) {
		JsonObject other = st.byId(otherId);
		return o("id", lng(l, "id"), "customerId", otherId, "phoneNumber", str(other, "phoneNumber"), "firstName", str(other, "firstName"),
				"status", str(l, "status"), "acceptedAt", str(l, "acceptedAt"), "deletedAt", str(l, "deletedAt"),
				"deletedByParent", bool(l, "deletedByParent"),
				"parentProfile", pick(obj(st.byId(lng(l, "parentId")), "profile"), "nickName", "avatarId", "updatedAt"),
				"childProfile", pick(obj(st.byId(lng(l, "childId")), "profile"), "nickName", "avatarId", "updatedAt"));
	}

	static JsonObject activityJson(Store st, JsonObject a) {
		ZonedDateTime d = st.time(str(a, "date"));
		return o("id", str(a, "id"), "activityDate", str(a, "date"), "category", str(a, "category"), "title", str(a, "title"),
				"apiType", str(a, "apiType"), "apiPlainText", str(a, "text"), "apiCtaText", str(a, "cta"), "apiCtaUrl", str(a, "ctaUrl"),
				"read", bool(a, "read"), "shown", bool(a, "shown"), "group", str(a, "group"),
				"displayDate", d.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", new Locale("nl"))), "data", a.get("data"));
	}
}

// Replacement server for the app's backend (a stand-in written for this project): the bundle portfolio,
// postpaid subscription and contract, orders (bundle change, child order, prepaid-to-postpaid), top-ups, USPs.
package stubserver;

import static stubserver.Store.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import stubserver.StubServer.*;

final class SubscriptionRoutes {
	private SubscriptionRoutes() {}

	static final Map<String, String> PERIOD_FIELD = Map.of("month", "monthBindingPeriod", "year", "yearBindingPeriod",
			"twoYear", "twoYearBindingPeriod", "retention", "retentionBindingPeriod");

	static void register(StubServer s) {
		Store st = s.st;
		s.get("usps", r -> st.config.get("usps"));
		s.get("subscription/postpaid/portfolio/v2", r -> portfolio(st, r.cust, false));
		s.get("subscription/postpaid/options/v2", r -> portfolio(st, postpaid(r), true));
		s.get("subscription/postpaid", r -> {
			JsonObject c = r.cust;
			JsonArray bundles = new JsonArray();
			for (JsonObject opt : subscribed(st, c)) bundles.add(o("bundleId", str(opt, "id"), "name", str(opt, "title"), "category", str(opt, "cat")));
			ZonedDateTime start = st.time(str(c, "contractStart")), end = contractEnd(st, c);
			long monthsLeft = end == null ? 0 : Math.max(0, Duration.between(st.now(), end).toDays() / 30);
			double monthly = subscribed(st, c).stream().mapToDouble(x -> num(x, "price")).sum();
			String cs = str(c, "completeStatus");
			JsonObject complete = !Set.of("ACTIVE", "PENDING").contains(String.valueOf(cs)) ? null : o("completeStatus", cs,
					"startDate", str(c, "completeStart"), "outOfSyncDate", iso(st.time(str(c, "completeStart")).plusYears(1)),
					"completeStatusTitle", "ACTIVE".equals(cs) ? "Compleet is actief" : "Compleet wordt geactiveerd",
					"completeStatusDescription", "Je krijgt dubbele data zolang je Compleet hebt.");
			return o("isPrepaid", bool(c, "prepaid"), "complete", complete, "bundles", bundles,
					"contract", o("contractEndDate", iso(end), "contractStartDate", iso(start),
							"descriptionText", end == null ? "Je abonnement is maandelijks opzegbaar." : "Je contract loopt tot " + end.toLocalDate() + ".",
							"terminationFee", round2(monthsLeft * monthly * 0.5), "isRenewalEligible", end == null || monthsLeft <= 2),
					"changeBundleEligible", !bool(c, "prepaid"), "buyMinuteEligible", !bool(c, "prepaid"), "buyDataEligible", !bool(c, "prepaid"));
		});
		s.get("subscription/complete", r -> {
			JsonObject c = postpaid(r);
			JsonObject cur = bundleSummary(st, c, 1), offered = bundleSummary(st, c, 2);
			offered.addProperty("title", str(cur, "title") + " Compleet");
			return o("currentBundle", cur, "offeredBundle", offered, "content", st.config.get("completeContent"));
		});
		s.post("subscription/complete/activate", r -> {
			JsonObject c = postpaid(r);
			if (!"ELIGIBLE".equals(str(c, "completeStatus"))) throw Fail.bad("NOT_ELIGIBLE", "Compleet kan voor jou nu niet worden aangezet.");
			c.addProperty("completeStatus", "PENDING");
			c.addProperty("completeStart", st.nowIso());
			return o("success", true, "completeStatus", "PENDING");
		});
		s.post("subscription/check-phonenumber", r -> {
			JsonObject c = st.byPhone(r.need("phoneNumber"));
			return o("isMelbelia", c != null, "subscriptionType", c == null ? null : bool(c, "prepaid") ? "prepaid" : "postpaid");
		});

		// ---- SIM contract and activation
		s.post("subscription/postpaid/simcard/contract", r -> {
			r.cust.addProperty("contractAccepted", true);
			r.cust.addProperty("contractAcceptedAt", st.nowIso());
			return o("success", true);
		});
		s.get("subscription/postpaid/simcard/contract", r -> o("key", contractPdf(st, r.cust, subscribed(st, r.cust), "Overeenkomst mobiel abonnement")));
		s.post("subscription/postpaid/simcard/activate", r -> {
			JsonObject c = r.cust, sim = objOf(c, "simCard");
			String icc = r.need("icc");
			boolean ok = bool(sim, "hasPendingSimcardActivation") && icc.equals(str(sim, "pendingIcc"))
					|| "readytobeactivated".equals(str(c, "contractStatus")) && icc.equals(str(sim, "icc"));
			if (!ok) return o("success", false, "icc", icc, "pin", null, "puk", null);
			sim.addProperty("icc", icc);
			sim.addProperty("pin", digits(4));
			sim.addProperty("puk", digits(8));
			sim.addProperty("hasPendingSimcardActivation", false);
			sim.remove("pendingIcc");
			sim.addProperty("type", "Default");
			sim.addProperty("canCreateSimcard", "Available");
			sim.addProperty("canCreateESim", "Available");
			c.addProperty("contractStatus", "active");
			return o("success", true, "icc", icc, "pin", str(sim, "pin"), "puk", str(sim, "puk"));
		});
		s.post("subscription/postpaid/eecc", r -> {
			List<String> ids = strs(r.body().getAsJsonArray("campaigns"));
			Selection sel = select(st, ids);
			return o("key", contractPdf(st, r.cust, sel.options, "Samenvatting overeenkomst (EECC)",
					"Aansluitkosten: " + (bool(r.body(), "AddSignupFee") ? num(pf(st), "connectionFee") : 0.0),
					"Compleet: " + (bool(r.body(), "WantsCompleet") ? "ja" : "nee")));
		});

		// ---- orders
		s.put("subscription/postpaid", r -> { // legacy "subscribe new bundles"; the task wants exactly 200 (its only caller sends contractAccepted false)
			JsonObject c = postpaid(r);
			JsonArray campaigns = r.body().getAsJsonArray("campaigns");
			if (campaigns == null) throw Fail.bad("MISSING_FIELD", "Veld 'campaigns' ontbreekt.");
			applySelection(st, c, select(st, strs(campaigns)));
			return o("success", true, "bundles", c.get("bundles"));
		});
		s.get("prepaid-to-postpaid/contract", r -> {
			Selection sel = select(st, r.qs("productId"));
			return o("key", contractPdf(st, r.cust, sel.options, "Overstap van prepaid naar abonnement",
					"Compleet: " + ("true".equals(r.q("kpnComplete")) ? "ja" : "nee")));
		});
		s.post("prepaid-to-postpaid/transfer", r -> {
			JsonObject c = r.cust;
			if (!bool(c, "prepaid")) throw Fail.bad("NOT_PREPAID", "Je hebt al een abonnement.");
			JsonArray ids = r.body().getAsJsonArray("productIds");
			Selection sel = select(st, strs(ids));
			c.addProperty("prepaid", false);
			c.addProperty("ratePlan", "POSTPAID");
			c.addProperty("contractStart", st.nowIso());
			c.addProperty("contractStatus", "active");
			c.add("prepaidBundles", new JsonArray());
			c.addProperty("completeStatus", bool(r.body(), "kpnComplete") ? "PENDING" : "ELIGIBLE");
			if (bool(r.body(), "kpnComplete")) c.addProperty("completeStart", st.nowIso());
			applySelection(st, c, sel);
			return o("success", true);
		});
		s.post("mam/create-child-order", r -> {
			JsonObject order = obj(r.body(), "order"), child = obj(order, "child"), porting = obj(order, "numberPorting");
			if (order == null || child == null || str(child, "firstName") == null || str(child, "email") == null)
				throw Fail.bad("INVALID_ORDER", "Vul de gegevens van je kind in.");
			Selection sel = select(st, strs(order.getAsJsonArray("productOptionIds")));
			String phone = porting != null ? normalizePhone(str(porting, "phoneNumber")) : null;
			if (phone != null && st.byPhone(phone) != null) throw Fail.bad("NUMBER_IN_USE", "Dit nummer is al klant bij ons.");
			while (phone == null || st.byPhone(phone) != null) phone = "06" + digits(8);
			long id = st.nextId("customer", 2000);
			String password = Store.token().substring(0, 8) + "7";
			JsonObject c = o("id", id, "phoneNumber", phone, "password", password, "firstName", str(child, "firstName"),
					"lastName", str(r.cust, "lastName"), "email", str(child, "email"), "birthDay", str(child, "dateOfBirth"),
					"prepaid", false, "ratePlan", "POSTPAID", "contractAccepted", false, "contractStatus", "initial",
					"subscriptionDurationType", "monthly", "contractStart", st.nowIso(),
					"completeStatus", bool(order, "wantsCompleet") ? "PENDING" : "ELIGIBLE", "completeStart", st.nowIso(),
					"profile", o("nickName", str(child, "firstName"), "avatarId", null, "updatedAt", st.nowIso()),
					"address", obj(r.cust, "address"), "network", obj(r.cust, "network"),
					"simCard", o("id", "sim-" + id, "icc", null, "type", "Default", "status", "ordered", "statusDescription", "Besteld",
							"hasPendingSimcardActivation", true, "pendingIcc", "8931" + digits(15), "canCreateSimcard", "AlreadyOrderedSimcard",
							"canCreateESim", "AlreadyOrderedSimcard", "remainingNumberOfTries", 3),
					"numberPorting", porting, "usage", new JsonArray(), "activity", new JsonArray());
			applySelection(st, c, sel);
			st.customers.add(c);
			st.links.add(o("id", st.nextId("link", 800), "parentId", lng(r.cust, "id"), "childId", id, "status", "ACCEPTED",
					"requestedAt", st.nowIso(), "acceptedAt", st.nowIso(), "deletedAt", null, "deletedByParent", false));
			st.send("email", str(child, "email"), "Welkom bij Melbelia", "Je nummer is " + phone + ", je wachtwoord " + password + ". "
					+ Objects.toString(str(child, "personalMessage"), ""));
			st.activity(r.cust, "MAM", "Abonnement voor " + str(child, "firstName") + " besteld", "mam_child_links",
					"Het nummer " + phone + " is aan je account gekoppeld.", false);
			return o("success", true, "phoneNumber", phone, "customerId", id);
		});

		// ---- top-ups
		s.get("subscription/prepaid/topup/options/v2", r -> {
			JsonArray res = new JsonArray();
			for (JsonObject opt : objs(st.config.getAsJsonArray("prepaidTopUpOptions"))) {
				JsonObject own = prepaidBundle(r.cust, str(opt, "categoryCode"));
				boolean sub = own != null && lng(own, "campaignID") == lng(opt, "campaignID");
				JsonObject x = opt.deepCopy();
				x.addProperty("subscribed", sub);
				x.addProperty("isActive", true);
				x.addProperty("startDate", sub ? str(own, "start") : null);
				res.add(x);
			}
			return res;
		});
		s.put("subscription/prepaid/topup/bundle", r -> {
			if (!bool(r.cust, "prepaid")) throw Fail.bad("NOT_PREPAID", "Dit kan alleen met prepaid.");
			return o("success", buyPrepaidBundle(st, r.cust, r.need("bundleId")));
		});
		s.post("subscription/topup", r -> { // legacy buy top-up {bundleId, isPostpaid}
			String id = r.need("bundleId");
			if (bool(r.cust, "prepaid")) {
				if (!buyPrepaidBundle(st, r.cust, id)) throw Fail.bad("NOT_ENOUGH_BALANCE", "Je beltegoed is niet hoog genoeg.");
				return o("success", true, "balance", num(r.cust, "balance"));
			}
			JsonObject extra = objs(st.config.getAsJsonArray("extraBundles")).stream().filter(x -> id.equals(str(x, "id"))).findFirst()
					.orElseThrow(() -> Fail.bad("UNKNOWN_BUNDLE", "Deze bundel bestaat niet."));
			arrOf(r.cust, "extras").add(o("id", id, "at", st.nowIso()));
			return o("success", true, "bundleId", id, "price", num(extra, "price"));
		});
		s.get("subscription/postpaid/contract", r -> { // legacy contract PDF {key}
			List<String> ids = r.q("campaigns") == null ? List.of() : Arrays.asList(r.q("campaigns").split(","));
			List<JsonObject> opts = ids.isEmpty() ? subscribed(st, r.cust) : select(st, ids).options;
			return o("key", contractPdf(st, r.cust, opts, "Overeenkomst mobiel abonnement"));
		});
		s.get("subscription/postpaid/options", r -> legacyOptions(st, postpaid(r)));
	}

	// ---- portfolio
	static JsonObject pf(Store st) { return st.config.getAsJsonObject("portfolio"); }
	static JsonObject option(Store st, String id) {
		for (JsonObject x : objs(pf(st).getAsJsonArray("options"))) if (x.get("id").getAsString().equals(id)) return x;
		return null;
	}
	static List<JsonObject> subscribed(Store st, JsonObject c) {
		List<JsonObject> r = new ArrayList<>();
		for (String id : strs(c.getAsJsonArray("bundles"))) if (option(st, id) != null) r.add(option(st, id));
		return r;
	}
	static JsonObject subscribedIn(Store st, JsonObject c, String cat) {
		return subscribed(st, c).stream().filter(x -> cat.equals(str(x, "cat"))).findFirst().orElse(null);
	}
	static JsonObject postpaid(Req r) {
		if (bool(r.cust, "prepaid")) throw Fail.bad("NOT_POSTPAID", "Dit kan alleen met een abonnement.");
		return r.cust;
	}
	static ZonedDateTime contractEnd(Store st, JsonObject c) {
		String start = str(c, "contractStart"), period = str(c, "bindingPeriod");
		return start == null || !"year".equals(period) && !"twoYear".equals(period) ? null : st.time(start).plusYears("twoYear".equals(period) ? 2 : 1);
	}

	static JsonObject portfolio(Store st, JsonObject c, boolean own) {
		JsonObject p = pf(st);
		JsonObject res = o("originalConnectionFee", p.get("originalConnectionFee"), "connectionFee", p.get("connectionFee"),
				"temporaryOfferDescription", p.get("offer"), "completeStatus", own ? c.get("completeStatus") : null,
				"portfolioName", p.get("name"), "banner", p.get("banner"));
		Set<String> mine = own ? new HashSet<>(strs(c.getAsJsonArray("bundles"))) : Set.of();
		for (JsonObject period : objs(p.getAsJsonArray("periods"))) {
			String key = str(period, "key");
			JsonArray cats = new JsonArray();
			for (JsonObject cat : objs(p.getAsJsonArray("categories"))) {
				JsonArray opts = new JsonArray();
				for (JsonObject x : objs(p.getAsJsonArray("options")))
					if (key.equals(str(x, "period")) && str(cat, "code").equals(str(x, "cat")))
						opts.add(o("id", str(x, "id"), "type", str(x, "cat"), "title", str(x, "title"), "originalPrice", x.get("originalPrice"),
								"price", num(x, "price"), "currency", "EUR", "originalSize", has(x, "originalSize") ? x.get("originalSize") : x.get("size"), "size", lng(x, "size"),
								"unit", str(x, "unit"), "offer", x.get("offer"), "promotion", x.get("promotion"), "isUnlimited", bool(x, "unlimited"),
								"subscribedStatus", mine.contains(str(x, "id")) ? "Subscribed" : "Unsubscribed",
								"additionalCompleteSize", "ADDON_INET".equals(str(x, "cat")) && !bool(x, "unlimited") ? lng(x, "size") : 0));
				cats.add(o("code", str(cat, "code"), "title", str(cat, "title"), "mandatoryBundle", bool(cat, "mandatory"), "bundleOptions", opts));
			}
			boolean sub = own && key.equals(str(c, "bindingPeriod"));
			ZonedDateTime end = own ? contractEnd(st, c) : null;
			boolean locked = end != null && end.isAfter(st.now().plusMonths(2)) && !sub; // can't leave a running lock-in early
			res.add(PERIOD_FIELD.get(key), o("type", str(period, "type"), "blocked", locked, "subscribed", sub, "available", !locked,
					"bundleOptionCategories", cats));
		}
		return res;
	}

	record Selection(String period, List<JsonObject> options) {}

	/** Validates a set of option ids: known, one binding period, at most one per category, mandatory ones present, exclusions. */
	static Selection select(Store st, List<String> ids) {
		if (ids == null || ids.isEmpty()) throw Fail.bad("NO_BUNDLES", "Kies minstens een bundel.");
		List<JsonObject> opts = new ArrayList<>();
		Set<String> cats = new HashSet<>(), periods = new HashSet<>();
		for (String id : ids) {
			JsonObject x = option(st, id.trim());
			if (x == null) throw Fail.bad("UNKNOWN_BUNDLE", "Bundel " + id + " bestaat niet.");
			if (!cats.add(str(x, "cat"))) throw Fail.bad("DUPLICATE_CATEGORY", "Kies per soort een bundel.");
			periods.add(str(x, "period"));
			opts.add(x);
		}
		if (periods.size() > 1) throw Fail.bad("MIXED_PERIODS", "Alle bundels moeten dezelfde looptijd hebben.");
		for (JsonObject cat : objs(pf(st).getAsJsonArray("categories")))
			if (bool(cat, "mandatory") && !cats.contains(str(cat, "code")))
				throw Fail.bad("MANDATORY_BUNDLE", "Kies ook een bundel voor " + str(cat, "title") + ".");
		for (JsonObject x : opts)
			for (String ex : strs(x.getAsJsonArray("excludes")))
				if (cats.contains(ex)) throw Fail.bad("EXCLUDED_BUNDLE", str(x, "title") + " kan niet samen met " + ex + ".");
		return new Selection(periods.iterator().next(), opts);
	}

	static void applySelection(Store st, JsonObject c, Selection sel) {
		JsonArray ids = new JsonArray();
		sel.options.forEach(x -> ids.add(str(x, "id")));
		if (!sel.period.equals(str(c, "bindingPeriod"))) {
			c.addProperty("contractStart", st.nowIso());
			c.addProperty("subscriptionDurationType", "year".equals(sel.period) ? "yearly" : "twoYear".equals(sel.period) ? "twoYearly" : "monthly");
		}
		c.addProperty("bindingPeriod", sel.period);
		c.add("bundles", ids);
		c.addProperty("bundlesChangedAt", st.nowIso());
		st.activity(c, "SUBSCRIPTION", "Je bundels zijn gewijzigd", "bundle_configurator", "Je nieuwe bundels gaan direct in.", false);
	}

	static JsonObject bundleSummary(Store st, JsonObject c, int dataFactor) {
		JsonObject main = subscribedIn(st, c, "MAIN"), inet = subscribedIn(st, c, "ADDON_INET");
		double price = (main == null ? 0 : num(main, "price")) + (inet == null ? 0 : num(inet, "price"));
		long data = inet == null ? 0 : lng(inet, "size") * dataFactor;
		return o("voiceBundleDisplayTitle", main == null ? "" : str(main, "title"), "voiceValue", main == null ? 0 : lng(main, "size"),
				"voiceUnit", main == null ? "min" : str(main, "unit"), "price", round2(price), "dataValue", data,
				"title", (main == null ? "" : str(main, "title")) + " + " + (inet == null ? "" : str(inet, "title")),
				"dataUnit", "MB", "dataBundleDisplayTitle", data >= 1000 ? data / 1000 + " GB" : data + " MB");
	}

	static String contractPdf(Store st, JsonObject c, List<JsonObject> opts, String title, String... extra) {
		List<String> lines = new ArrayList<>(List.of(title, "Klant: " + str(c, "firstName") + " " + str(c, "lastName") + " (" + lng(c, "id") + ")",
				"Nummer: " + str(c, "phoneNumber"), "Datum: " + st.today().toLocalDate()));
		double total = 0;
		for (JsonObject x : opts) {
			lines.add(str(x, "title") + ": EUR " + num(x, "price") + " per maand");
			total += num(x, "price");
		}
		lines.add("Totaal per maand: EUR " + round2(total));
		lines.addAll(List.of(extra));
		lines.add(bool(c, "contractAccepted") ? "Geaccepteerd op " + Objects.toString(str(c, "contractAcceptedAt"), "-") : "Nog niet geaccepteerd");
		return pdfBase64(lines.toArray(new String[0]));
	}

	// ---- prepaid bundles: {campaignID, categoryCode, start}
	static JsonObject prepaidBundle(JsonObject c, String category) {
		for (JsonObject b : objs(arrOf(c, "prepaidBundles"))) if (category.equals(str(b, "categoryCode"))) return b;
		return null;
	}
	static JsonObject topUpOption(Store st, String campaignId) {
		for (JsonObject x : objs(st.config.getAsJsonArray("prepaidTopUpOptions")))
			if (String.valueOf(lng(x, "campaignID")).equals(campaignId)) return x;
		return null;
	}
	/** Buys a prepaid bundle with the customer's credit; false when the credit is too low. */
	static boolean buyPrepaidBundle(Store st, JsonObject c, String campaignId) {
		JsonObject opt = topUpOption(st, campaignId);
		if (opt == null) throw Fail.bad("UNKNOWN_BUNDLE", "Deze bundel bestaat niet.");
		double price = num(opt, "recurrentPrice");
		if (num(c, "balance") < price) return false;
		c.addProperty("balance", round2(num(c, "balance") - price));
		JsonArray bundles = arrOf(c, "prepaidBundles");
		JsonObject old = prepaidBundle(c, str(opt, "categoryCode"));
		if (old != null) bundles.remove(old);
		bundles.add(o("campaignID", lng(opt, "campaignID"), "categoryCode", str(opt, "categoryCode"), "start", st.nowIso()));
		arrOf(c, "usage").add(a(st.nowIso(), "Payment", 1, price, "Aankoop " + str(opt, "name")));
		return true;
	}

	// ---- legacy options (LoadPostpaidSubscriptionTask), derived from the same portfolio; the app knows the
	// monthly period as "FLEXIBLE" and the retention one as "RETENTION", an unlimited call bundle by a size of 50000 or more
	static final Map<String, String> LEGACY_PERIOD_ID = Map.of("month", "FLEXIBLE", "retention", "RETENTION");
	static JsonObject legacyOptions(Store st, JsonObject c) {
		JsonObject p = pf(st);
		Set<String> mine = new HashSet<>(strs(c.getAsJsonArray("bundles")));
		JsonArray uspDefs = new JsonArray(), periods = new JsonArray(), cats = new JsonArray(), bundles = new JsonArray();
		for (JsonObject u : objs(p.getAsJsonArray("usps"))) uspDefs.add(o("id", lng(u, "id"), "title", str(u, "title")));
		String changeStart = iso(st.today().withDayOfMonth(1).plusMonths(1));
		for (JsonObject cat : objs(p.getAsJsonArray("categories")))
			cats.add(o("id", str(cat, "code"), "title", str(cat, "title"), "mandatoryBundle", bool(cat, "mandatory"),
					"multipleBundlesSelectable", false, "blocked", false, "changeStartDate", changeStart,
					"noBundleSizeDisplay", "0", "noBundleUnitDisplay", ""));
		for (JsonObject period : objs(p.getAsJsonArray("periods"))) {
			String key = str(period, "key"), id = LEGACY_PERIOD_ID.getOrDefault(key, key);
			JsonArray usps = new JsonArray();
			for (JsonObject u : objs(p.getAsJsonArray("usps")))
				usps.add(o("uspId", lng(u, "id"), "applicable", strs(u.getAsJsonArray("periods")).contains(key)));
			boolean sub = key.equals(str(c, "bindingPeriod"));
			periods.add(o("id", id, "title", str(period, "title"), "description", str(period, "description"), "subscribed", sub,
					"available", true, "blocked", false, "USPs", usps, "startDate", sub ? str(c, "contractStart") : changeStart,
					"endDate", sub ? iso(contractEnd(st, c)) : null));
			JsonArray perCat = new JsonArray();
			for (JsonObject cat : objs(p.getAsJsonArray("categories"))) {
				JsonArray list = new JsonArray();
				for (JsonObject x : objs(p.getAsJsonArray("options")))
					if (key.equals(str(x, "period")) && str(cat, "code").equals(str(x, "cat")) && !(bool(x, "unlimited") && "ADDON_INET".equals(str(x, "cat")))) {
						JsonArray excl = new JsonArray(); // (unlimited data isn't offered to the legacy app, which shows data by its size)
						for (String ex : strs(x.getAsJsonArray("excludes")))
							excl.add(o("message", str(x, "title") + " kan niet samen met " + ex + ".", "categories", a(o("categoryId", ex)), "bundles", a()));
						double price = num(x, "price"), orig = has(x, "originalPrice") ? num(x, "originalPrice") : price;
						list.add(o("id", str(x, "id"), "title", str(x, "title"), "initialPrice", orig, "recurrentPrice", orig, "priceUnit", "€",
								"subscribed", mine.contains(str(x, "id")), "size", bool(x, "unlimited") && "MAIN".equals(str(x, "cat")) ? 50000 : lng(x, "size"), "unit", str(x, "unit"), "available", true,
								"blocked", false, "startDate", changeStart, "endDate", null, "highlightedTitle", "", "displayTitle", str(x, "title"),
								"displaySubtitle", "EUR " + price + " per maand", "discountInitialPrice", price, "discountRecurrentPrice", price,
								"retentionTitle", null, "requiredConstraints", a(), "excludeConstraints", excl));
					}
				perCat.add(o("bundleCategoryId", str(cat, "code"), "bundles", list));
			}
			bundles.add(o("bindingPeriod", id, "categories", perCat));
		}
		return o("subscription", o("title", str(p, "name"), "bindingPeriodUSPs", uspDefs, "bindingPeriods", periods),
				"temporaryOfferDescription", str(p, "offer"), "bundleCategories", cats, "bundles", bundles);
	}
}

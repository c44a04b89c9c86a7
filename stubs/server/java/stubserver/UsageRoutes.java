// Replacement server for the app's backend (a stand-in written for this project): usage ranges and details
// computed from the usage records, overview and balance, invoices (detail, PDF) and invoice payments.
package stubserver;

import static stubserver.Store.*;
import static stubserver.SubscriptionRoutes.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Predicate;
import stubserver.StubServer.*;

final class UsageRoutes {
	private UsageRoutes() {}

	/** A usage record; seeded as [time, type, units, price, description]. Internet units are MB, voice seconds. */
	static final long MB = 1_048_576; // the app reads internet usage in bytes (Utils.convertBytesToMBs)
	record U(ZonedDateTime t, String type, long units, double price, String desc) {
		boolean voice() { return type.startsWith("Voice"); }
		/** Retrofit models use UnitType names and MB; the legacy (org.json) parsers want seconds|bytes|units. */
		JsonObject json(String dateKey, boolean legacy) {
			boolean inet = "Internet".equals(type);
			return o(dateKey, iso(t), "description", desc, "descriptionShort", type, "descriptionLong", desc + detail(this), "price", price,
					"unitType", legacy ? (voice() ? "seconds" : inet ? "bytes" : "units") : voice() ? "Seconds" : inet ? "Bytes" : "Unit",
					"units", inet ? units * (legacy ? 1_000_000 : MB) : units, "usageType", type);
		}
	}

	static List<U> records(Store st, JsonObject c, ZonedDateTime from, ZonedDateTime to) {
		List<U> r = new ArrayList<>();
		for (JsonElement e : arrOf(c, "usage")) {
			JsonArray x = e.getAsJsonArray();
			U u = new U(st.time(x.get(0).getAsString()), x.get(1).getAsString(), x.get(2).getAsLong(), x.get(3).getAsDouble(),
					x.size() > 4 ? x.get(4).getAsString() : x.get(1).getAsString());
			if (!u.t.isBefore(from) && u.t.isBefore(to)) r.add(u);
		}
		r.sort(Comparator.comparing(U::t).reversed());
		return r;
	}
	static long sum(List<U> us, Predicate<U> p) { return us.stream().filter(p).mapToLong(U::units).sum(); }
	static double cost(List<U> us) { return round2(us.stream().filter(u -> !"Payment".equals(u.type)).mapToDouble(U::price).sum()); }

	static void register(StubServer s) {
		Store st = s.st;

		s.get("usage", r -> {
			String interval = Objects.requireNonNullElse(r.q("interval"), "month");
			LocalDate to = r.q("toDate") == null ? st.today().toLocalDate() : date(r.q("toDate"));
			int n;
			if (r.q("numberOfRecords") != null) n = Integer.parseInt(r.q("numberOfRecords"));
			else { // the year view: every month from the first usage (at most 12) up to now
				LocalDate first = records(st, r.cust, st.now().minusYears(1), st.now().plusDays(1)).stream()
						.map(u -> u.t.toLocalDate()).min(LocalDate::compareTo).orElse(to);
				n = (int) Period.between(first.withDayOfMonth(1), to.withDayOfMonth(1)).toTotalMonths() + 1;
			}
			if (n < 1 || n > 400) throw Fail.bad("INVALID_RANGE", "numberOfRecords moet tussen 1 en 400 liggen.");
			JsonArray sms = new JsonArray(), voice = new JsonArray(), inet = new JsonArray();
			for (int i = n - 1; i >= 0; i--) {
				LocalDate from; LocalDate end; int d, m, y;
				switch (interval) {
					case "day" -> { from = to.minusDays(i); end = from.plusDays(1); d = from.getDayOfMonth(); m = from.getMonthValue(); y = from.getYear(); }
					case "month" -> { from = to.withDayOfMonth(1).minusMonths(i); end = from.plusMonths(1); d = 0; m = from.getMonthValue(); y = from.getYear(); }
					case "year" -> { from = to.withDayOfYear(1).minusYears(i); end = from.plusYears(1); d = 0; m = 0; y = from.getYear(); }
					default -> throw Fail.bad("INVALID_INTERVAL", "interval moet day, month of year zijn.");
				}
				List<U> us = records(st, r.cust, st.startOf(from), st.startOf(end));
				sms.add(bundleUsage(d, m, y, "Unit", us, u -> "Sms".equals(u.type)));
				voice.add(bundleUsage(d, m, y, "Seconds", us, U::voice));
				inet.add(bundleUsage(d, m, y, "Bytes", us, u -> "Internet".equals(u.type)));
			}
			return o("smsList", sms, "voiceList", voice, "internetList", inet);
		});
		s.get("usage/details/postpaid/{start}/{end}", r -> {
			LocalDate from = date(r.p("start")), to = date(r.p("end"));
			return details(st, r.cust, from, to, false);
		});
		Handler legacyUsage = r -> { // LoadDayUsageTask: month is 1-12, the day may be left out (or -1) for the whole month
			LocalDate from = LocalDate.of(Integer.parseInt(r.p("year")), Integer.parseInt(r.p("month")), 1), to = from.plusMonths(1);
			if (r.p("day") != null && Integer.parseInt(r.p("day")) > 0) { from = from.withDayOfMonth(Integer.parseInt(r.p("day"))); to = from.plusDays(1); }
			return details(st, r.cust, from, to, true);
		};
		for (String kind : new String[]{"prepaid", "postpaid"}) {
			s.get("usage/" + kind + "/{year}/{month}", legacyUsage);
			s.get("usage/" + kind + "/{year}/{month}/{day}", legacyUsage);
		}

		// ---- overview (wrapped; the widget requires the wrapper) and balance
		s.get("overview/postpaid", r -> overviewPostpaid(st, postpaid(r)));
		s.get("overview/prepaid", r -> {
			if (!bool(r.cust, "prepaid")) throw Fail.bad("NOT_PREPAID", "Dit kan alleen met prepaid.");
			// a bundle the customer doesn't have is left out (null): the widget shows every bundle it gets
			JsonObject c = r.cust, mutual = prepaidBundleJson(st, c, "ONNET_PREPAID"), data = prepaidBundleJson(st, c, "INETMONTH_PREPAID");
			return o("prepaid", true, "mainUpdatedAt", st.nowIso(), "updatedAt", st.nowIso(), "balance", num(c, "balance"),
					"autoTopUps", arrOf(c, "autoTopUps"), "mutualBundle", bool(mutual, "subscribed") ? mutual : null,
					"dataBundle", bool(data, "subscribed") ? data : null);
		});
		s.get("balance", r -> balance(st, r.cust));
		s.route("POST", "balance", false, r -> balance(st, AccountRoutes.signIn(st, r)));

		// ---- invoices
		s.get("invoices", r -> {
			JsonArray res = new JsonArray();
			objs(arrOf(r.cust, "invoices")).stream().sorted(Comparator.comparing(i -> st.time(str(i, "date"))))
					.forEach(i -> res.add(pick(invoice(st, r.cust, i), "date", "total", "invoiceNumber", "invoiceID", "processDate",
							"availableDate", "nextStepDate", "concept", "isOutdated", "apiPaymentStatus")));
			return res;
		});
		// the costs of the running month, in the shape of an invoice that has no number yet (it comes on the 1st of next month)
		s.get("invoices/current", r -> invoice(st, r.cust, o("date", iso(st.today().withDayOfMonth(1).plusMonths(1)), "status", "NotAvailable", "concept", true)));
		s.get("invoices/{nr}", r -> invoice(st, r.cust, findInvoice(r.cust, r.p("nr"))));
		s.get("invoices/{nr}/pdf", r -> {
			JsonObject i = invoice(st, r.cust, findInvoice(r.cust, r.p("nr")));
			List<String> lines = new ArrayList<>(List.of("Factuur " + str(i, "invoiceNumber"), "Klant: " + str(r.cust, "firstName") + " "
					+ str(r.cust, "lastName") + " (" + lng(r.cust, "id") + ")", "Datum: " + str(i, "date").substring(0, 10)));
			for (JsonObject cat : objs(i.getAsJsonArray("categories"))) lines.add(str(cat, "name") + ": EUR " + num(cat, "total"));
			lines.add("Totaal: EUR " + num(i, "totalInclAllCosts") + " - status " + str(i, "apiPaymentStatus"));
			return Res.text(200, "text/plain; charset=UTF-8", pdfBase64(lines.toArray(new String[0])));
		});

		// ---- payments
		s.get("payments/issuers", r -> st.config.get("paymentIssuers"));
		s.post("payments", r -> {
			String ref = r.b("invoiceID") != null ? r.b("invoiceID") : r.need("invoiceNumber");
			JsonObject inv = invoice(st, r.cust, findInvoice(r.cust, ref));
			String issuer = r.need("issuerCode");
			if (objs(st.config.getAsJsonArray("paymentIssuers")).stream().noneMatch(x -> issuer.equals(str(x, "code"))))
				throw Fail.bad("UNKNOWN_ISSUER", "Kies een bank uit de lijst.");
			if (!bool(inv, "showPaymentButton")) throw Fail.bad("NOT_PAYABLE", "Deze factuur kan nu niet worden betaald.");
			String id = "pay_" + Store.token().substring(0, 12);
			String ret = r.b("returnUrl") != null && r.b("returnUrl").startsWith("melbelia://") ? r.b("returnUrl") : "melbelia://finish_payment";
			JsonObject p = o("id", id, "paymentType", "ideal", "amount", round2(num(inv, "totalInclAllCosts") - num(inv, "amountAlreadyPaid")),
					"invoiceID", Long.parseLong(str(inv, "invoiceID")), "customerID", lng(r.cust, "id"),
					"externalReference", issuer + "-" + digits(10), "reference", str(inv, "invoiceNumber"), "retries", 0,
					"createdAt", st.nowIso(), "capturedAt", null, "updatedAt", st.nowIso(), "status", "OPEN", "reasonType", "INVOICE_PAYMENT");
			st.payments.put(id, p);
			p.addProperty("returnUrl", ret);
			return Res.json(201, o("result", o("id", id, "paymentUrl", st.baseUrl + "/pay/" + id, "status", "OPEN")));
		});
		s.get("payments/{id}", r -> {
			JsonObject p = st.payments.get(r.p("id"));
			if (p == null || lng(p, "customerID") != lng(r.cust, "id")) throw Fail.notFound("Betaling " + r.p("id"));
			JsonObject res = p.deepCopy();
			res.remove("returnUrl");
			return res;
		});
		s.route("GET", "/pay/{id}", false, r -> {
			JsonObject p = st.payments.get(r.p("id"));
			if (p == null) return Res.text(404, "text/html; charset=UTF-8", "<h1>Onbekende betaling</h1>");
			String base = "/pay/" + str(p, "id") + "/complete?result=";
			return Res.text(200, "text/html; charset=UTF-8", "<html><body><h1>Betalen</h1><p>Factuur " + str(p, "reference")
					+ ": EUR " + num(p, "amount") + " (" + str(p, "status") + ")</p><a id=\"pay\" href=\"" + base + "paid\">Betalen</a> "
					+ "<a id=\"cancel\" href=\"" + base + "cancel\">Annuleren</a></body></html>");
		});
		s.route("GET", "/pay/{id}/complete", false, r -> {
			JsonObject p = st.payments.get(r.p("id"));
			if (p == null) return Res.text(404, "text/html; charset=UTF-8", "<h1>Onbekende betaling</h1>");
			if ("OPEN".equals(str(p, "status")) || "FAILED".equals(str(p, "status"))) {
				String result = Objects.requireNonNullElse(r.q("result"), "paid");
				p.addProperty("updatedAt", st.nowIso());
				if (result.equals("paid")) {
					p.addProperty("status", "CAPTURED");
					p.addProperty("capturedAt", st.nowIso());
					JsonObject c = st.byId(lng(p, "customerID")), inv = findInvoice(c, str(p, "reference"));
					inv.addProperty("status", "Paid");
					inv.addProperty("amountAlreadyPaid", round2(num(inv, "amountAlreadyPaid") + num(p, "amount")));
					st.activity(c, "INVOICE", "Factuur " + str(p, "reference") + " is betaald", "invoices_overview", "Bedankt voor je betaling.", false);
				} else if (result.equals("fail")) {
					p.addProperty("status", "FAILED");
					p.addProperty("retries", lng(p, "retries") + 1);
				} else p.addProperty("status", "CANCELLED");
			}
			String ret = str(p, "returnUrl");
			return Res.redirect(ret + (ret.contains("?") ? "&" : "?") + "paymentID=" + str(p, "id"));
		});
	}

	static LocalDate date(String s) {
		try { return LocalDate.parse(s); } catch (DateTimeParseException e) { throw Fail.bad("INVALID_DATE", "Datum " + s + " klopt niet (yyyy-MM-dd)."); }
	}
	static JsonObject details(Store st, JsonObject c, LocalDate from, LocalDate to, boolean legacy) {
		JsonArray items = new JsonArray();
		records(st, c, st.startOf(from), st.startOf(to)).forEach(u -> items.add(u.json("dateTime", legacy)));
		return o("startDate", iso(st.startOf(from)), "endDate", iso(st.startOf(to)), "items", items);
	}
	static String detail(U u) {
		return u.voice() ? " (" + u.units / 60 + ":" + String.format("%02d", u.units % 60) + " min)" : "Internet".equals(u.type) ? " (" + u.units + " MB)" : "";
	}
	static JsonObject bundleUsage(int d, int m, int y, String unit, List<U> us, Predicate<U> p) {
		List<U> sel = us.stream().filter(p).toList();
		long f = "Bytes".equals(unit) ? MB : 1;
		return o("day", d, "month", m, "year", y, "unitType", unit, "insideBundleValue", sum(sel, u -> u.price == 0) * f,
				"outsideBundleValue", sum(sel, u -> u.price > 0) * f, "outsideBundleCost", cost(sel));
	}

	// ---- month-to-date figures shared by overview and balance
	record Month(long voiceMin, long sms, long dataMb, double outside, double extras, long extraMb) {}
	static Month month(Store st, JsonObject c) {
		ZonedDateTime from = st.today().withDayOfMonth(1);
		List<U> us = records(st, c, from, from.plusMonths(1));
		double extras = 0;
		long extraMb = 0;
		for (JsonObject x : objs(arrOf(c, "extras")))
			if (!st.time(str(x, "at")).isBefore(from))
				for (JsonObject def : objs(st.config.getAsJsonArray("extraBundles")))
					if (str(def, "id").equals(str(x, "id"))) { extras += num(def, "price"); if ("MB".equals(str(def, "unit"))) extraMb += lng(def, "size"); }
		return new Month((sum(us, u -> u.voice() && u.price == 0) + 59) / 60, sum(us, u -> "Sms".equals(u.type) && u.price == 0),
				sum(us, u -> "Internet".equals(u.type) && u.price == 0), cost(us), extras, extraMb);
	}
	static boolean largest(Store st, JsonObject opt) {
		return opt != null && objs(pf(st).getAsJsonArray("options")).stream().noneMatch(x -> str(x, "cat").equals(str(opt, "cat"))
				&& str(x, "period").equals(str(opt, "period")) && (bool(x, "unlimited") && !bool(opt, "unlimited") || lng(x, "size") > lng(opt, "size")));
	}

	static JsonObject overviewPostpaid(Store st, JsonObject c) {
		Month m = month(st, c);
		JsonObject main = subscribedIn(st, c, "MAIN"), inet = subscribedIn(st, c, "ADDON_INET"), sms = subscribedIn(st, c, "ADDON_SMS");
		boolean smsUnlimited = sms != null && bool(sms, "unlimited");
		long giftVoice = 0, giftData = 0;
		for (JsonObject g : objs(arrOf(c, "gifts")))
			if (bool(g, "subscribed")) { if ("Seconds".equals(str(g, "unitType"))) giftVoice += lng(g, "units") / 60; else giftData += lng(g, "units"); }
		double bundleCosts = subscribed(st, c).stream().mapToDouble(x -> num(x, "price")).sum();
		double total = bundleCosts + m.outside() + m.extras() - num(c, "discount");
		String now = st.nowIso();
		return o("prepaid", false, "subscriptionActive", "active".equals(str(c, "contractStatus")), "completeStatus", str(c, "completeStatus"),
				"hasPendingBundleChange", false, "retentionOffer", obj(c, "retentionOffer"),
				"voiceSmsBundle", o("initial", main == null ? 0 : lng(main, "size") + giftVoice, "used", m.voiceMin() + (sms == null ? m.sms() : 0),
						"updatedAt", now, "giftMinutesOrSmsTotal", giftVoice, "isLargestBundle", largest(st, main),
						"isInfiniteBundle", main != null && bool(main, "unlimited"), "smsDoubleUp", false, "smsUnlimited", smsUnlimited),
				"smsBundle", o("initial", sms == null ? 0 : lng(sms, "size"), "used", m.sms(), "updatedAt", now),
				"dataBundle", o("initial", ((inet == null ? 0 : lng(inet, "size")) + m.extraMb() + giftData) * MB, "used", m.dataMb() * MB, "updatedAt", now,
						"giftSize", giftData * MB, "giftType", giftData > 0 ? "Anniversary" : "None", "isLargestBundle", largest(st, inet),
						"speed", inet != null && bool(inet, "unlimited") ? "max" : "4G", "topupEnabled", inet == null || !bool(inet, "unlimited")),
				"giftBundles", arrOf(c, "gifts"),
				"currentCosts", o("totalCost", round2(total), "additionalCosts", round2(m.extras()), "amountAlreadyPaid", 0,
						"bundleCosts", round2(bundleCosts), "discount", num(c, "discount"), "outsideBundleCosts", m.outside()),
				"discountTogetherDisabled", bool(c, "discountTogetherDisabled"), "smsDoubleUp", false, "smsUnlimited", smsUnlimited);
	}

	static JsonObject prepaidBundleJson(Store st, JsonObject c, String category) {
		JsonObject own = prepaidBundle(c, category), opt = own == null ? null : topUpOption(st, String.valueOf(lng(own, "campaignID")));
		ZonedDateTime start = opt == null ? null : st.time(str(own, "start")), end = start == null ? null : start.plusDays(lng(opt, "durationDays"));
		if (opt == null || end.isBefore(st.now()))
			return o("subscribed", false, "title", "", "total", 0, "used", 0, "unit", "", "autoExtend", false,
					"startDate", null, "endDate", null, "updatedAt", st.nowIso(), "isInfiniteBundle", false);
		List<U> us = records(st, c, start, end);
		boolean data = !"ONNET_PREPAID".equals(category); // data in bytes, as the widget and the status cards read it
		long used = data ? sum(us, u -> "Internet".equals(u.type)) * MB : (sum(us, U::voice) + 59) / 60;
		return o("subscribed", true, "title", str(opt, "name"), "total", num(opt, "initialValue") * (data ? MB : 1), "used", used, "unit", str(opt, "unit"),
				"autoExtend", true, "startDate", iso(start), "endDate", iso(end), "updatedAt", st.nowIso(), "isInfiniteBundle", bool(opt, "isInfiniteBundle"));
	}

	static JsonObject balance(Store st, JsonObject c) {
		if (bool(c, "prepaid")) {
			JsonObject mutual = prepaidBundleJson(st, c, "ONNET_PREPAID"), data = prepaidBundleJson(st, c, "INETMONTH_PREPAID");
			return o("creditBalance", o("currencyType", "EUR", "amount", num(c, "balance")),
					"voiceBalance", bool(mutual, "subscribed") ? o("voiceType", "prepaidmutual", "initial", lng(mutual, "total"), "used", lng(mutual, "used"), "isInfiniteBundle", false) : null,
					"dataBalance", bool(data, "subscribed") ? o("voiceType", null, "initial", lng(data, "total"), "used", lng(data, "used"), "isInfiniteBundle", bool(data, "isInfiniteBundle")) : null,
					"prepaid", true);
		}
		JsonObject ov = overviewPostpaid(st, c), v = ov.getAsJsonObject("voiceSmsBundle"), d = ov.getAsJsonObject("dataBundle");
		boolean inf = bool(v, "isInfiniteBundle");
		return o("creditBalance", null, "voiceBalance", o("voiceType", inf ? "postpaidinfinite" : "postpaid", "initial", lng(v, "initial"), "used", lng(v, "used"), "isInfiniteBundle", inf),
				"dataBalance", o("voiceType", null, "initial", lng(d, "initial"), "used", lng(d, "used"), "isInfiniteBundle", "max".equals(str(d, "speed"))),
				"prepaid", false);
	}

	// ---- invoices: lines are computed once from the bundles and the usage of the invoiced month
	static JsonObject findInvoice(JsonObject c, String ref) {
		for (JsonObject i : objs(arrOf(c, "invoices")))
			if (ref.equals(str(i, "invoiceNumber")) || ref.equals(str(i, "invoiceID"))) return i;
		throw Fail.notFound("Factuur " + ref);
	}
	static JsonObject invoice(Store st, JsonObject c, JsonObject inv) {
		ZonedDateTime date = st.time(str(inv, "date")), from = date.minusMonths(1);
		String status = Objects.requireNonNullElse(str(inv, "status"), "ToBeProcessed");
		double extra = status.startsWith("OverdueReminder") ? 5.0 : 0;
		if (!has(inv, "categories")) {
			// groups of the cost overview, each with sub-categories that hold the lines
			JsonArray subItems = new JsonArray(), useCats = new JsonArray(), extraItems = new JsonArray();
			double subTotal = 0;
			for (JsonObject x : subscribed(st, c)) {
				subItems.add(o("date", iso(from), "description", str(x, "title"), "descriptionLong", "Bundel " + str(x, "title"),
						"unitType", "units", "units", 1, "price", num(x, "price"), "usageType", "Other"));
				subTotal += num(x, "price");
			}
			List<U> us = records(st, c, from, date).stream().filter(u -> u.price > 0 && !"Payment".equals(u.type)).toList();
			for (String type : us.stream().map(U::type).distinct().sorted().toList()) {
				JsonArray items = new JsonArray();
				List<U> ofType = us.stream().filter(u -> u.type.equals(type)).toList();
				ofType.forEach(u -> items.add(u.json("date", true)));
				useCats.add(o("name", type, "total", cost(ofType), "items", items));
			}
			if (extra > 0) extraItems.add(o("date", iso(date), "description", "Aanmaningskosten", "descriptionLong", "Kosten voor de herinnering",
					"unitType", "units", "units", 1, "price", extra, "usageType", "Other"));
			inv.add("categories", a(o("name", "Abonnement", "total", round2(subTotal), "categories", a(o("name", "Bundels", "total", round2(subTotal), "items", subItems))),
					o("name", "Buiten je bundel", "total", cost(us), "categories", useCats),
					o("name", "Extra kosten", "total", extra, "categories", a(o("name", "Aanmaningskosten", "total", extra, "items", extraItems)))));
			inv.addProperty("total", round2(subTotal + cost(us)));
		}
		double total = num(inv, "total");
		boolean payable = status.startsWith("Overdue") || status.equals("NotPaid");
		return o("invoiceNumber", str(inv, "invoiceNumber"), "invoiceID", str(inv, "invoiceID"), "date", iso(date), "availableDate", iso(date),
				"processDate", iso(date.plusDays(7)), "dueDate", iso(date.plusDays(14)), "nextStepDate", iso(date.plusDays(28)),
				"total", total, "additionalCosts", extra, "totalInclAllCosts", round2(total + extra), "amountAlreadyPaid", num(inv, "amountAlreadyPaid"),
				"apiPaymentStatus", status, "infoMessage", payable ? "Deze factuur is nog niet betaald." : null, "showPaymentButton", payable,
				"concept", bool(inv, "concept"), "isOutdated", date.isBefore(st.now().minusMonths(13)), "categories", inv.get("categories"));
	}
}

/*
 * Turns a model class plus the live OsSchemaInfo into the ColumnInfo object for that class,
 * through one long else-if chain in createColumnInfo. For most classes up to the cache.model
 * entries, the branch looks up one stored object by a fixed string, registers its property names
 * in a fixed order and sometimes adds a backlink that points at another stored object. Every later
 * class instead passes schemaInfo to a static method of another class and returns that result. A
 * null class is rejected first, and a class with no branch ends in the exception the base mediator
 * builds. The mediator keeps no fields, so each call depends only on its two arguments.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * Builds column info for every model class from the live schema. The stored object names are
 * looked up as strings, so they often differ from the Java class name: ContactDetails reads the
 * "RealmEvdeNoProfile" object, for example.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * The method tests clazz against each listed class in turn with Class.equals, and the first
     * match wins. Because equals compares exact classes rather than using isAssignableFrom, a
     * subclass of a listed model class matches no branch and reaches the final throw. A class near
     * the end of the chain is compared against every earlier class first. Inline branches create a
     * new column-info object on each call.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Rejects null before any branch runs. Without this check the first clazz.equals call
        // would still throw a NullPointerException, but without this message.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // Each branch reads the proxy's expected schema first, which makes sure the proxy class is initialized.
        if (clazz.equals(app.contacts.ContactDetails.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = g6_2.w;
            // The 20 equals the number of addColumnDetails calls below. Every inline branch passes
            // its own column count as the first constructor argument, and backlinks are left out
            // of that count: the RealmPost branch passes 19 for 19 columns plus one backlink.
            // Adding or removing a column therefore means changing this number too.
            final g6_2.a_2 columnInfo = new g6_2.a_2(20, true);
            // Each inline branch reads its stored object once and reuses that single handle for
            // all of its columns. A null schemaInfo fails here with a NullPointerException before
            // any column is registered.
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEvdeNoProfile");
            // Each addColumnDetails result goes into the next one-letter field in alphabetical
            // order, starting at e. With twenty columns the last one lands in x, because e is the
            // 5th letter and 5 + 20 − 1 = 24, the position of x. Each call passes the same string
            // twice, and every branch follows that pattern.
            columnInfo.e = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("kind", "kind", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("fullName", "fullName", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("department", "department", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("email", "email", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("source", "source", schemaInfoForObject);
            columnInfo.m = columnInfo.addColumnDetails("companyPhoneNumber", "companyPhoneNumber", schemaInfoForObject);
            columnInfo.n = columnInfo.addColumnDetails("companyFaxNumber", "companyFaxNumber", schemaInfoForObject);
            columnInfo.o = columnInfo.addColumnDetails("departmentNumber", "departmentNumber", schemaInfoForObject);
            columnInfo.p = columnInfo.addColumnDetails("directLineNumber", "directLineNumber", schemaInfoForObject);
            columnInfo.q = columnInfo.addColumnDetails("mobilePhoneNumber", "mobilePhoneNumber", schemaInfoForObject);
            columnInfo.r = columnInfo.addColumnDetails("postalCode", "postalCode", schemaInfoForObject);
            columnInfo.s = columnInfo.addColumnDetails("address", "address", schemaInfoForObject);
            columnInfo.t = columnInfo.addColumnDetails("url", "url", schemaInfoForObject);
            columnInfo.u = columnInfo.addColumnDetails("entryStatus", "entryStatus", schemaInfoForObject);
            columnInfo.v = columnInfo.addColumnDetails("isCareerImageOpened", "isCareerImageOpened", schemaInfoForObject);
            columnInfo.w = columnInfo.addColumnDetails("linked", "linked", schemaInfoForObject);
            columnInfo.x = columnInfo.addColumnDetails("photoUrl", "photoUrl", schemaInfoForObject);
            // Returns as soon as the last field is set, so none of the later else-if tests run for
            // this class.
            return columnInfo;
        } else if (clazz.equals(app.contacts.CardSet.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = f6_2.f;
            // Two columns go into e and f, matching the 2 passed here.
            final f6_2.a_2 columnInfo = new f6_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEvdeNoHolder");
            columnInfo.e = columnInfo.addColumnDetails("collectedPersonId", "collectedPersonId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("cards", "cards", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.contacts.ContactLog.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = h6_2.n;
            // Eleven properties, e through o. The "profile" column is looked up in
            // "RealmEvdeNo" only; a column of the same name elsewhere is unrelated to it.
            final h6_2.a_2 columnInfo = new h6_2.a_2(11, true);
            // "personId", "companyName", "department" and "title" were also registered in the
            // "RealmEvdeNoProfile" branch above. Here they are resolved against "RealmEvdeNo"
            // through a separate getObjectSchemaInfo call, so each branch sees its own copy of
            // those names.
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEvdeNo");
            // Eleven calls run from e ("personId") to o ("profile"): 5 + 11 − 1 = 15, the position
            // of o.
            columnInfo.e = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("cardId", "cardId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("isMain", "isMain", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("department", "department", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("contactedAt", "contactedAt", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("contactedPersonId", "contactedPersonId", schemaInfoForObject);
            columnInfo.m = columnInfo.addColumnDetails("contactedPersonName", "contactedPersonName", schemaInfoForObject);
            columnInfo.n = columnInfo.addColumnDetails("contactedPersonIsMe", "contactedPersonIsMe", schemaInfoForObject);
            columnInfo.o = columnInfo.addColumnDetails("profile", "profile", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Group2.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = d6_2.g;
            // Three properties, e through g. "RealmRalriNexTemplateQuestion" and
            // "RealmRalriNexQuestion" have the same three property names but are separate stored
            // objects, so a change to one list does not carry over to the other.
            final d6_2.a_2 columnInfo = new d6_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNexTemplateQuestion");
            // The three names are registered in the same order as in the "RealmRalriNexQuestion"
            // branch, so each lands in the same field letter: "id" in e, "name" in f, "options" in
            // g.
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("options", "options", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Choice.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = c6_2.e;
            // Two columns, e and f, matching the 2 passed to the constructor.
            final c6_2.a_2 columnInfo = new c6_2.a_2(2, true);
            // The stored object named here differs from the one in the zalnemex.Option branch
            // further down, even though both register "id" and "name".
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNexTemplateOption");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Section.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = e6_2.g;
            // Three properties, e through g. zalnemex.Section and app.model.Section are
            // different classes and read different stored objects.
            final e6_2.a_2 columnInfo = new e6_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNexTemplate");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            // "questions" is also a column of "RealmRalriNex" in the zalnemex.Template branch. The
            // two are looked up against different stored objects and filled independently.
            columnInfo.g = columnInfo.addColumnDetails("questions", "questions", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Question.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = a6_2.g;
            // Three properties, e through g, the same names as the template-question branch but
            // read from "RealmRalriNexQuestion".
            final a6_2.a_2 columnInfo = new a6_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNexQuestion");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("options", "options", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Option.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = z5_2.g;
            // Four properties, e through h. "RealmRalriNexOption" has "optionId" and
            // "isSelected" beyond the two columns of "RealmRalriNexTemplateOption".
            final z5_2.a_2 columnInfo = new z5_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNexOption");
            // Field letters follow the order of the calls, not the names. "name" lands in f in the
            // template-option branch but in g here, because "optionId" is registered before it.
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("optionId", "optionId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("isSelected", "isSelected", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(zalnemex.Template.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = b6_2.l;
            // Eight columns fill e through l, since e is the 5th letter and 5 + 8 − 1 = 12, the
            // position of l.
            final b6_2.a_2 columnInfo = new b6_2.a_2(8, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRalriNex");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("templateId", "templateId", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("templateName", "templateName", schemaInfoForObject);
            // "textMemo", "lastUpdatedUserName" and "lastUpdatedAt" appear only in this branch.
            // The last of the eight calls, "questions", takes field l.
            columnInfo.i = columnInfo.addColumnDetails("textMemo", "textMemo", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("lastUpdatedUserName", "lastUpdatedUserName", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("lastUpdatedAt", "lastUpdatedAt", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("questions", "questions", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.CategoryEntity.class)) {
            // app.model.CategoryEntity is compared by its full name. It is a different class from
            // cache.model.CategoryEntity further down, which reads "RealmReportsHolder" instead.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = y5_2.f;
            // Two columns, e and f, matching the 2 here.
            final y5_2.a_2 columnInfo = new y5_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmUpdatedSkillPostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("users", "users", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PersonGroupEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = x5_2.g;
            // Three columns, e through g. "totalUpdatedProfileCount" is registered last, so it
            // lands in g.
            final x5_2.a_2 columnInfo = new x5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmUpdatedProfilesDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("updatedProfiles", "updatedProfiles", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("totalUpdatedProfileCount", "totalUpdatedProfileCount", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Album.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = w5_2.g;
            // Three columns, e through g. "RealmJoinedCompanyNewsPostDetail" in the CardListEntity
            // branch registers the same three names in the same order, but it is a separate stored
            // object.
            final w5_2.a_2 columnInfo = new w5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmTrendNewsPostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("articles", "articles", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("trackingTag", "trackingTag", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Comment.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = v5_2.h;
            // Five columns, e through i. "RealmTrendNewsArticle" starts with the same
            // "articleUUID" and "title" as "RealmNewsArticle" but then has "ogpImageUrl" and
            // "latestTwitterShareCount" where that object has "imageURL" and "publishedAt".
            final v5_2.a_2 columnInfo = new v5_2.a_2(5, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmTrendNewsArticle");
            columnInfo.e = columnInfo.addColumnDetails("articleUUID", "articleUUID", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("ogpImageUrl", "ogpImageUrl", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("url", "url", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("latestTwitterShareCount", "latestTwitterShareCount", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Venue.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = u5_2.f;
            // Three columns, e through g, matching the 3 here. "fenraBex" goes in f, between
            // "postId" and "company".
            final u5_2.a_2 columnInfo = new u5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmTargetingFenraBexDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("fenraBex", "fenraBex", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("company", "company", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Article.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = t5_2.k;
            // Eight columns, e through l. "RealmSubCardAddDetail" and "RealmDisplayCardAddDetail"
            // in the app.model.Event branch register the same eight names in the same order, each
            // against its own stored object.
            final t5_2.a_2 columnInfo = new t5_2.a_2(8, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmSubCardAddDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("updaterName", "updaterName", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("updaterCompanyName", "updaterCompanyName", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("updaterDepartment", "updaterDepartment", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("updaterTitle", "updaterTitle", schemaInfoForObject);
            // "updaterAddress" takes k here. In the "RealmPastCardAddDetail" branch there is no
            // "updaterAddress", and k holds "updaterDepartment" instead because two career-date
            // columns come earlier.
            columnInfo.k = columnInfo.addColumnDetails("updaterAddress", "updaterAddress", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Session.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = s5_2.k;
            // Seven columns, e through k (5 + 7 − 1 = 11). "taggedList" is registered last and
            // lands in k.
            final s5_2.a_2 columnInfo = new s5_2.a_2(7, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmSkillTaggedUser");
            columnInfo.e = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("photoUrl", "photoUrl", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("company", "company", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("department", "department", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("taggedList", "taggedList", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Slot.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = r5_2.g;
            // Four columns, e through h. The tag names are split into "japaneseName" and
            // "englishName", which take g and h.
            final r5_2.a_2 columnInfo = new r5_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmSkillTag");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("groupId", "groupId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("japaneseName", "japaneseName", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("englishName", "englishName", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Profile2.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = q5_2.o;
            // Eleven columns, e through o. This is one of the branches where "postId" is not
            // first: "isHiringPost" takes e, which pushes "postId" to f.
            final q5_2.a_2 columnInfo = new q5_2.a_2(11, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmSharedLinkDetail");
            columnInfo.e = columnInfo.addColumnDetails("isHiringPost", "isHiringPost", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("description", "description", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("imagePath", "imagePath", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("url", "url", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("siteName", "siteName", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("imageSize", "imageSize", schemaInfoForObject);
            // "companyTags" is also a column of "RealmEventSharePostDetail" in the app.model.Post
            // branch, where it lands in h rather than m.
            columnInfo.m = columnInfo.addColumnDetails("companyTags", "companyTags", schemaInfoForObject);
            columnInfo.n = columnInfo.addColumnDetails("imageWidth", "imageWidth", schemaInfoForObject);
            columnInfo.o = columnInfo.addColumnDetails("imageHeight", "imageHeight", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.CategoryItem.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = p5_2.f;
            // Three columns. "companyId" and "companyName" take e and f both here and in the
            // "RealmWelrerioTargetNews" branch just below. g holds "article" here and
            // "relatedCompanies" there.
            final p5_2.a_2 columnInfo = new p5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmWelrerioTargetRelatedCompany");
            columnInfo.e = columnInfo.addColumnDetails("companyId", "companyId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("article", "article", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Category.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = o5_2.g;
            // Three columns, e through g, matching the 3 here.
            final o5_2.a_2 columnInfo = new o5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmWelrerioTargetNews");
            columnInfo.e = columnInfo.addColumnDetails("companyId", "companyId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("relatedCompanies", "relatedCompanies", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Section.class)) {
            // app.model.Section is a different class from zalnemex.Section above, and each reads
            // its own stored object.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = m5_2.f;
            // Two columns, e and f. "hiringRequirements" is the second and lands in f.
            final m5_2.a_2 columnInfo = new m5_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRecommendedFenraBexDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("hiringRequirements", "hiringRequirements", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostMeta.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = n5_2.e;
            // Two columns, e and f. Here e is "fenraBexId", not "postId".
            final n5_2.a_2 columnInfo = new n5_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmRecommendedFenraBex");
            columnInfo.e = columnInfo.addColumnDetails("fenraBexId", "fenraBexId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("message", "message", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostReference.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = l5_2.e;
            // Two columns, e and f, matching the 2 here.
            final l5_2.a_2 columnInfo = new l5_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPostShareDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("source", "source", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostTarget.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = h5_2.f;
            // Three columns, e through g. "targetKindRaw" goes in f between "id" and
            // "targetPerson".
            final h5_2.a_2 columnInfo = new h5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPostMentionItem");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("targetKindRaw", "targetKindRaw", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("targetPerson", "targetPerson", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostRef.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = g5_2.g;
            // Four columns, e through h. The backlink added afterwards is not part of the 4.
            final g5_2.a_2 columnInfo = new g5_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPostLikeItem");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("likedAt", "likedAt", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("ownerPerson", "ownerPerson", schemaInfoForObject);
            // Takes the whole schemaInfo rather than schemaInfoForObject and names its source
            // object "RealmPost" explicitly. Its last argument, "likes", is the same string the
            // app.model.PostEntity branch registers as a "RealmPost" column, so renaming that
            // column means changing this string too.
            columnInfo.addBacklinkDetails(schemaInfo, "posts", "RealmPost", "likes");
            return columnInfo;
        } else if (clazz.equals(app.model.ImagePost.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = f5_2.f;
            // Three columns: "path" in e, "width" in f, "height" in g.
            final f5_2.a_2 columnInfo = new f5_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPostImage");
            columnInfo.e = columnInfo.addColumnDetails("path", "path", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("width", "width", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("height", "height", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostCard.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = e5_2.l;
            // Eight columns, e through l. The backlink added after them is not counted in the 8.
            final e5_2.a_2 columnInfo = new e5_2.a_2(8, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPostCommentItem");
            columnInfo.e = columnInfo.addColumnDetails("commentId", "commentId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("publisherPerson", "publisherPerson", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("publisherCompany", "publisherCompany", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("likesCount", "likesCount", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("isAlreadyLiked", "isAlreadyLiked", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("postedAt", "postedAt", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("message", "message", schemaInfoForObject);
            // "mentions" is also the first column of "RealmPost" in the PostEntity branch. That
            // one lands in e and this one in l, and the two are looked up independently.
            columnInfo.l = columnInfo.addColumnDetails("mentions", "mentions", schemaInfoForObject);
            // Like the "RealmPostLikeItem" backlink, this one names "RealmPost" and its "comments"
            // column. That column is registered in the PostEntity branch, so the two strings must
            // stay the same.
            columnInfo.addBacklinkDetails(schemaInfo, "posts", "RealmPost", "comments");
            return columnInfo;
        } else if (clazz.equals(app.model.PostEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = j5_2.z;
            // Nineteen columns fill e through w, since 5 + 19 − 1 = 23, the position of w. The
            // backlink at the end is not counted.
            final j5_2.a_2 columnInfo = new j5_2.a_2(19, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPost");
            // "mentions" is registered first, so it lands in e, and "postId" follows in f.
            columnInfo.e = columnInfo.addColumnDetails("mentions", "mentions", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("kind", "kind", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("publisherPerson", "publisherPerson", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("publisherCompany", "publisherCompany", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("likesCount", "likesCount", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("commentsCount", "commentsCount", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("sharesCount", "sharesCount", schemaInfoForObject);
            columnInfo.m = columnInfo.addColumnDetails("message", "message", schemaInfoForObject);
            // "likes" and "comments" here are the same names the backlinks in the
            // "RealmPostLikeItem" and "RealmPostCommentItem" branches refer to.
            columnInfo.n = columnInfo.addColumnDetails("likes", "likes", schemaInfoForObject);
            columnInfo.o = columnInfo.addColumnDetails("comments", "comments", schemaInfoForObject);
            columnInfo.p = columnInfo.addColumnDetails("isAlreadyLiked", "isAlreadyLiked", schemaInfoForObject);
            columnInfo.q = columnInfo.addColumnDetails("postedAt", "postedAt", schemaInfoForObject);
            columnInfo.r = columnInfo.addColumnDetails("deliveredAt", "deliveredAt", schemaInfoForObject);
            columnInfo.s = columnInfo.addColumnDetails("openingDateTime", "openingDateTime", schemaInfoForObject);
            columnInfo.t = columnInfo.addColumnDetails("closingDateTime", "closingDateTime", schemaInfoForObject);
            columnInfo.u = columnInfo.addColumnDetails("publicity", "publicity", schemaInfoForObject);
            columnInfo.v = columnInfo.addColumnDetails("isSharable", "isSharable", schemaInfoForObject);
            columnInfo.w = columnInfo.addColumnDetails("deliveredReason", "deliveredReason", schemaInfoForObject);
            // This backlink names the "posts" property of the stored object "PostsHolder" and is
            // registered after all nineteen columns.
            columnInfo.addBacklinkDetails(schemaInfo, "holders", "PostsHolder", "posts");
            return columnInfo;
        } else if (clazz.equals(app.model.PostSummary.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = d5_2.l;
            // Nine columns, e through m. "careerDateFrom" and "careerDateTo" take g and h, so the
            // updater columns start at i.
            final d5_2.a_2 columnInfo = new d5_2.a_2(9, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmPastCardAddDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("careerDateFrom", "careerDateFrom", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("careerDateTo", "careerDateTo", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("updaterName", "updaterName", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("updaterCompanyName", "updaterCompanyName", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("updaterDepartment", "updaterDepartment", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("updaterTitle", "updaterTitle", schemaInfoForObject);
            columnInfo.m = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.RealmSummaryItem.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = c5_2.j;
            // Six columns, e through j. "articles" and "totalNewsCounts" take i and j.
            final c5_2.a_2 columnInfo = new c5_2.a_2(6, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmNikkeiCompany");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("companyId", "companyId", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("articles", "articles", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("totalNewsCounts", "totalNewsCounts", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = b5_2.h;
            // Five columns, e through i. "RealmJoinedCompanyNewsArticle" in the
            // app.model.ProfileEntity branch repeats these five names in this order and adds
            // "mediaName" as a sixth.
            final b5_2.a_2 columnInfo = new b5_2.a_2(5, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmNewsArticle");
            columnInfo.e = columnInfo.addColumnDetails("articleUUID", "articleUUID", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("imageURL", "imageURL", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("url", "url", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("publishedAt", "publishedAt", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.RealmProfileRecord.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = a5_2.l;
            // Seven columns, e through k. The two period columns, "targetPeriodFrom" and
            // "targetPeriodTo", take j and k.
            final a5_2.a_2 columnInfo = new a5_2.a_2(7, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmLinkedUsersDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("newLinkedUserCount", "newLinkedUserCount", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("totalLinkedUserCount", "totalLinkedUserCount", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("linkedUsers", "linkedUsers", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("friends", "friends", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("targetPeriodFrom", "targetPeriodFrom", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("targetPeriodTo", "targetPeriodTo", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.RealmCategory.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = y4_2.k;
            // Six columns, e through j. "welrerioTargetNews" here is a column name, resolved
            // against "RealmLinkedCompanyNewsPostDetail", not a lookup of the stored object of the
            // same name.
            final y4_2.a_2 columnInfo = new y4_2.a_2(6, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmLinkedCompanyNewsPostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("companyNews", "companyNews", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("totalNewsCounts", "totalNewsCounts", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("welrerioTargetNews", "welrerioTargetNews", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("totalWelrerioTargetNewsCounts", "totalWelrerioTargetNewsCounts", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("welrerioTargetNewsTrackingTag", "welrerioTargetNewsTrackingTag", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.RealmTagGroup.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = z4_2.h;
            // Four columns. Unlike most branches, "companyName" comes before "companyId", so it
            // takes e and "companyId" takes f.
            final z4_2.a_2 columnInfo = new z4_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmLinkedCompanyNews");
            columnInfo.e = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("companyId", "companyId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("articles", "articles", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("personNames", "personNames", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.CardListEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = x4_2.g;
            // Three columns, e through g, the same names and order as the
            // "RealmTrendNewsPostDetail" branch.
            final x4_2.a_2 columnInfo = new x4_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmJoinedCompanyNewsPostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("articles", "articles", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("trackingTag", "trackingTag", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.ProfileEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = w4_2.i;
            // Six columns, e through j. "mediaName" takes j.
            final w4_2.a_2 columnInfo = new w4_2.a_2(6, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmJoinedCompanyNewsArticle");
            columnInfo.e = columnInfo.addColumnDetails("articleUUID", "articleUUID", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("imageURL", "imageURL", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("url", "url", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("publishedAt", "publishedAt", schemaInfoForObject);
            // "mediaName" is the one column "RealmNewsArticle" does not have.
            columnInfo.j = columnInfo.addColumnDetails("mediaName", "mediaName", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.TagEntity.class)) {
            // app.model.TagEntity is a different class from
            // net.dorviria.datasource.realm.entity.TagEntity near the end of the chain, which is
            // handled by delegation instead.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = v4_2.f;
            // Two columns, e and f. "images" goes in f.
            final v4_2.a_2 columnInfo = new v4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmImagePostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("images", "images", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Badge.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = u4_2.g;
            // Four columns, e through h. The last three names all end in "Raw" and take f, g and
            // h.
            final u4_2.a_2 columnInfo = new u4_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmFenraBexActionLog");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("requirementIdRaw", "requirementIdRaw", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("routeKindRaw", "routeKindRaw", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("actionKindRaw", "actionKindRaw", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Bookmark.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = t4_2.f;
            // Two columns, e and f, matching the 2 here.
            final t4_2.a_2 columnInfo = new t4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmFirstActivationDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Document.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = r4_2.i;
            // Five columns, e through i. "companies" takes g, between "displayFrom" and
            // "isDisplayNewsTitle".
            final r4_2.a_2 columnInfo = new r4_2.a_2(5, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmFeedNikkeiDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("displayFrom", "displayFrom", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("companies", "companies", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("isDisplayNewsTitle", "isDisplayNewsTitle", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("deliveryPeriod", "deliveryPeriod", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Contact.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = q4_2.k;
            // Eight columns, e through l. "kind" is registered last here and lands in l, while in
            // the "RealmPost" branch the same name lands in g.
            final q4_2.a_2 columnInfo = new q4_2.a_2(8, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmFeedAnnouncementDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("feedName", "feedName", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("titleImageUrl", "titleImageUrl", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("location", "location", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("transitionTargetUrl", "transitionTargetUrl", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("body", "body", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("kind", "kind", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.SessionSummary.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = p4_2.h;
            // Five columns, e through i, matching the 5 here.
            final p4_2.a_2 columnInfo = new p4_2.a_2(5, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmExchangedFriend");
            columnInfo.e = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("company", "company", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("department", "department", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Post.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = o4_2.h;
            // Four columns, e through h. "eventId" in f matches the position it has in the
            // "RealmEventLikePostDetail" branch just below.
            final o4_2.a_2 columnInfo = new o4_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEventSharePostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("eventId", "eventId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("companyTags", "companyTags", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Reminder.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = n4_2.e;
            // Two columns, e and f: "postId" and "eventId".
            final n4_2.a_2 columnInfo = new n4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEventLikePostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("eventId", "eventId", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Group2.class)) {
            // app.model.Group2 is a different class from zalnemex.Group2 above, and it reads
            // "RealmNordaTorUpdateDetail" rather than "RealmRalriNexTemplateQuestion".
            final OsObjectSchemaInfo expectedObjectSchemaInfo = m4_2.f;
            // Two columns, e and f. "educationalRecords" is the second.
            final m4_2.a_2 columnInfo = new m4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmNordaTorUpdateDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("educationalRecords", "educationalRecords", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Event.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = l4_2.k;
            // Eight columns, e through l, in the same order as the "RealmSubCardAddDetail" branch.
            final l4_2.a_2 columnInfo = new l4_2.a_2(8, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmDisplayCardAddDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("updaterName", "updaterName", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("updaterCompanyName", "updaterCompanyName", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("updaterDepartment", "updaterDepartment", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("updaterTitle", "updaterTitle", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("updaterAddress", "updaterAddress", schemaInfoForObject);
            columnInfo.l = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.Notification2.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = j4_2.j;
            // Six columns, e through j. "totalActorCount" and "isMeAlsoActor" take h and i.
            final j4_2.a_2 columnInfo = new j4_2.a_2(6, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmDeliveredReason");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("kind", "kind", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("actors", "actors", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("totalActorCount", "totalActorCount", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("isMeAlsoActor", "isMeAlsoActor", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostSection.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = h4_2.h;
            // Four columns, e through h. "trackingTag" is last here, as it is in the other
            // post-detail branches that have it.
            final h4_2.a_2 columnInfo = new h4_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmCompetitorNewsPostDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("competitors", "competitors", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("totalNewsCounts", "totalNewsCounts", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("trackingTag", "trackingTag", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostList.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = i4_2.f;
            // Two columns. "companyName" takes e, so this object has no "postId" column.
            final i4_2.a_2 columnInfo = new i4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmCompetitorNews");
            columnInfo.e = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("articles", "articles", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostOwner.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = g4_2.f;
            // Three columns, e through g, matching the 3 here.
            final g4_2.a_2 columnInfo = new g4_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmCompanyPageAnnouncementDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("company", "company", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostGroup.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = f4_2.g;
            // Three columns. "cards" takes g after "postId" and "subMessage".
            final f4_2.a_2 columnInfo = new f4_2.a_2(3, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmChangedPastCardsDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("cards", "cards", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostMetrics.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = e4_2.j;
            // Seven columns, e through k. "displayOrder" is last and takes k.
            final e4_2.a_2 columnInfo = new e4_2.a_2(7, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmChangedPastCard");
            columnInfo.e = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("careerDateFrom", "careerDateFrom", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("careerDateTo", "careerDateTo", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("companyName", "companyName", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("department", "department", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("title", "title", schemaInfoForObject);
            columnInfo.k = columnInfo.addColumnDetails("displayOrder", "displayOrder", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.PostLabel.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = d4_2.e;
            // Two columns, e and f. "content" goes in f.
            final d4_2.a_2 columnInfo = new d4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmCareerSummaryDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("content", "content", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.CardUpdate.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = b4_2.i;
            // Six columns, e through j. "rawBeforeAttributes" and "rawUpdateAttributes" take f and
            // g, ahead of "updateCardId" in h.
            final b4_2.a_2 columnInfo = new b4_2.a_2(6, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmCardUpdateDetail");
            columnInfo.e = columnInfo.addColumnDetails("postId", "postId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("rawBeforeAttributes", "rawBeforeAttributes", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("rawUpdateAttributes", "rawUpdateAttributes", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("updateCardId", "updateCardId", schemaInfoForObject);
            columnInfo.i = columnInfo.addColumnDetails("isCardImageChanged", "isCardImageChanged", schemaInfoForObject);
            columnInfo.j = columnInfo.addColumnDetails("subMessage", "subMessage", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(app.model.RealmTimestampedLabel.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = a4_2.e;
            // Two columns, e and f, matching the 2 here.
            final a4_2.a_2 columnInfo = new a4_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmActor");
            columnInfo.e = columnInfo.addColumnDetails("personId", "personId", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(cache.model.CategoryEntity.class)) {
            // cache.model.CategoryEntity is compared by its full name, separately from
            // app.model.CategoryEntity earlier in the chain.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = z3_2.f;
            // Two columns, e and f. Here e is "id" and f is "reports".
            final z3_2.a_2 columnInfo = new z3_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmReportsHolder");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("reports", "reports", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(cache.model.GroupEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = y3_2.f;
            // Two columns, e and f: "id" and "events".
            final y3_2.a_2 columnInfo = new y3_2.a_2(2, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEventsHolder");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("events", "events", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(cache.model.UserPreferenceEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = w3_2.g;
            // Four columns, e through h. "isOwner" and "isSpeaker" take f and g, and "profile"
            // takes h.
            final w3_2.a_2 columnInfo = new w3_2.a_2(4, true);
            final OsObjectSchemaInfo schemaInfoForObject = schemaInfo.getObjectSchemaInfo("RealmEventParticipant");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", schemaInfoForObject);
            columnInfo.f = columnInfo.addColumnDetails("isOwner", "isOwner", schemaInfoForObject);
            columnInfo.g = columnInfo.addColumnDetails("isSpeaker", "isSpeaker", schemaInfoForObject);
            columnInfo.h = columnInfo.addColumnDetails("profile", "profile", schemaInfoForObject);
            return columnInfo;
        } else if (clazz.equals(cache.model.ItemListEntity.class)) {
            // From here to the end, each branch passes schemaInfo straight to a static method and
            // returns what comes back unchanged. The column names and counts for these classes are
            // not written out in this method.
            return v3_2.G5(schemaInfo);
        } else if (clazz.equals(cache.model.ScheduleEntity.class)) {
            // cache.model.ScheduleEntity is routed to a method with a different name from its
            // neighbours. Each branch calls the exact method written here, so a change must keep
            // that pairing.
            return x3_2.M5(schemaInfo);
        } else if (clazz.equals(cache.model.ProfileEntity.class)) {
            // cache.model.ProfileEntity is compared by its full name. It is separate from
            // app.model.ProfileEntity, which builds its columns inline above.
            return u3_2.G5(schemaInfo);
        } else if (clazz.equals(app.data.realm.CompanyRealm.class)) {
            // The app.data.realm classes start here. Each is compared by its full name in the same
            // way as the earlier entries.
            return t3_2.s5(schemaInfo);
        } else if (clazz.equals(app.data.realm.ValviLiaGroup.class)) {
            return r3_2.q5(schemaInfo);
        } else if (clazz.equals(app.data.realm.CompanyValviLiaRealm.class)) {
            return s3_2.w5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampItem.class)) {
            // The net.dorviria.datasource.realm.entity classes start here. All of them but one are
            // written with their full names.
            return p3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampGroup.class)) {
            return q3_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampPackage.class)) {
            return n3_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStamp.class)) {
            return o3_2.x5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Attribute.class)) {
            return m3_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelSet.class)) {
            return l3_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmFeedItem.class)) {
            return k3_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CountsEntity.class)) {
            return j3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelEntity.class)) {
            return i3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.NotificationEntity.class)) {
            return h3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KindEntity.class)) {
            return f3_2.m5(schemaInfo);
        } else if (clazz.equals(RealmNewsItem.class)) {
            // RealmNewsItem is the only class in the chain named through the import at the top of
            // the file rather than by its full name.
            return d3_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ReferenceListEntity.class)) {
            return c3_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.GroupListEntity.class)) {
            return b3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemListEntity.class)) {
            // net.dorviria.datasource.realm.entity.ItemListEntity is a different class from
            // cache.model.ItemListEntity above, and each is routed to its own static method.
            return a3_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SequenceEntity.class)) {
            return z2_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EducationEntity.class)) {
            return x2_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KeyValueEntity.class)) {
            return w2_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Memo.class)) {
            return v2_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SyncMarker.class)) {
            return s2_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CardRecord.class)) {
            return t2_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CompaniesHolder.class)) {
            return q2_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntityMeta.class)) {
            return p2_2.u5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CareerEntry.class)) {
            return n2_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.PersonProfile.class)) {
            return l2_2.r5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Node.class)) {
            return k2_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntryList.class)) {
            return j2_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Category.class)) {
            // net.dorviria.datasource.realm.entity.Category is compared separately from
            // app.model.Category, which builds its columns inline from "RealmWelrerioTargetNews".
            return i2_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Task2.class)) {
            return g2_2.n5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmCareer.class)) {
            return f2_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.WorkEntry.class)) {
            return e2_2.s5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemGroup.class)) {
            return d2_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.JobEntity.class)) {
            return c2_2.g6(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class)) {
            return b2_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TextEntity.class)) {
            return a2_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.FileListEntity.class)) {
            return y1_2.o5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ContactEntity.class)) {
            return z1_2.u5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LinkEntity.class)) {
            return x1_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TagEntity.class)) {
            // net.dorviria.datasource.realm.entity.TagEntity and app.model.TagEntity are distinct
            // classes. Only the other one builds its columns inline.
            return w1_2.q5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MemberEntity.class)) {
            return u1_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ConversationEntity.class)) {
            return s1_2.m5(schemaInfo);
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MessageEntity.class)) {
            return q1_2.m5(schemaInfo);
        } else if (clazz.equals(app.realm.CachedEntityList.class)) {
            // The app.realm classes are the last two entries, so a lookup for them is compared
            // against every earlier class first.
            return p1_2.o5(schemaInfo);
        } else if (clazz.equals(app.realm.CachedEntity.class)) {
            return o1_2.s5(schemaInfo);
        } else {
            // Reached for any class not listed above, including a subclass of a listed class. It
            // throws the exception that the base RealmProxyMediator builds for clazz.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}

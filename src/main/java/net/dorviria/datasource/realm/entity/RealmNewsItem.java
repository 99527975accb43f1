/*
 * Stores one news notification in Realm and decodes its data for display. The type field holds a
 * server code that NotificationType.fromCode turns into an enum constant, and payload holds JSON
 * text that getPayloadFields flattens once into a string map cached on the Java object.
 * retrieveLinkedUsers and getPostId read from that map; linked users are parsed with Gson into
 * Parcelable DisplayItemsLinkedUser objects that can be passed between Android components. Several
 * accessor pairs share one stored field, so for example setKind and setType write the same value.
 */
package net.dorviria.datasource.realm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RealmNewsItem extends RealmObject {

    /**
     * Each constant carries its numeric code; the codes are distinct, and UNKNOWN with -1 stands
     * for any code not listed.
     */
    public enum NotificationType {
        REQUEST_EXCHANGE_CARD(104),
        EXCHANGED(201),
        LINKED_BY_MY_PAST_CARD(202),
        LINKED_BY_OTHERS_PAST_CARD(203),
        LIKED_ON_FIRST_ACTIVATION(204),
        UPDATE_CARD(301),
        UPDATE_CAREER_SUMMARY(406),
        LINKED_NEW_USERS(407),
        PROFILE_UPDATE_USERS_NEWS_POST(408),
        UPDATE_EDUCATIONAL_BACKGROUND(410),
        MENTIONED_IN_POST(419),
        MENTIONED_IN_COMMENT(420),
        CREATED_COMPANY_PAGE(422),
        LIKED_TO_POST(701),
        COMMENTED_TO_POST(702),
        LIKED_TO_COMMENT(703),
        COMMENTED_TO_COMMENT(704),
        REMIND_UPDATE_CARD(801),
        SHARED_OWN_POST(901),
        REQUIREMENT_PUBLISHED(1001),
        ESTIMATED_PUBLIC_SKILL_TAGGING(1101),
        EVENT_ABOUT_PERSON(1201),
        EVENT_DATE_CHANGED(1401),
        EVENT_PARTICIPATION(1402),
        EVENT_ENDED(1403),
        EVENT_URL_NOT_SET(1404),
        EVENT_PUBLISHED(1405),
        EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG(1407),
        EVENT_ATTENDED(1408),
        EVENT_ATTENDED_FOR_LINKED_PERSON(1409),
        COMPANY_VISIT_NOTICE(1501),
        LINKED_USER_POST(1602),
        REPLACE_USER_INPUT_CARD(1701),
        UNKNOWN(-1);

        private final int value;

        NotificationType(int x) {
            this.value = x;
        }

        /**
         * For example fromCode(702) gives COMMENTED_TO_POST, and fromCode(0) gives UNKNOWN.
         */
        public static NotificationType fromCode(int code) {
            return from(code);
        }

        @NonNull
        private static NotificationType from(int code) {
            // Linear scan over all constants that returns the first one with a matching code; it
            // never returns null.
            for (NotificationType type : NotificationType.values()) {
                if (code == type.value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Primary key, so newsId must be unique among stored items.
     */
    @PrimaryKey
    public String newsId;

    public String title;
    public String body;
    public long sortKey;
    public long createdAt;
    public long updatedAt;
    public long seenAt;
    public String message;
    /** The subjectPersonId column (subject_person_id): the person who sent an exchange request. */
    public long subjectPersonId;
    /** The objectPersonId column (object_person_id). */
    public long objectPersonId;
    /** The newsCategory column: the ListFilterMode value ("only"/"except") of the request that fetched the item. */
    public String filterType;
    /**
     * Raw notification code; NotificationType.fromCode converts it to a constant.
     */
    public int type;
    public long expiresAt;
    public boolean read;
    // JSON文字列
    public String payload;

    // payload を展開したキャッシュ
    @Ignore
    private HashMap<String, String> payloadFields;

    /**
     * Payload key whose value is the JSON array text that retrieveLinkedUsers parses.
     */
    private static final String PAYLOAD_KEY_LINKED_USERS = "linked_users";

    /**
     * Throws IllegalArgumentException when the payload has no linked_users entry or its value is
     * JSON null; otherwise Gson parses the array text kept by getPayloadFields. Example: a payload
     * of {"linked_users":[{"name":"A","person_id":5}]} yields a list of one user named A with
     * personId 5.
     */
    public static ArrayList<DisplayItemsLinkedUser> retrieveLinkedUsers(com.google.gson.Gson parser, RealmNewsItem item) {
        String strLinkedUser = item.getPayloadFields().get(PAYLOAD_KEY_LINKED_USERS);
        if (strLinkedUser == null) {
            throw new IllegalArgumentException();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DisplayItemsLinkedUser elements rather than plain maps.
        com.google.gson.reflect.TypeToken<ArrayList<RealmNewsItem.DisplayItemsLinkedUser>> linkedUser =
            new com.google.gson.reflect.TypeToken<ArrayList<DisplayItemsLinkedUser>>() {
            };
        return parser.fromJson(strLinkedUser, linkedUser);
    }

    /**
     * One linked user from the payload; the SerializedName annotations map the snake_case JSON
     * keys to fields, and Parcelable lets a list of them travel in an Intent or Bundle.
     */
    public static class DisplayItemsLinkedUser implements Parcelable {

        @com.google.gson.annotations.SerializedName("name")
        private final String name;

        @com.google.gson.annotations.SerializedName("company")
        private final String company;

        @com.google.gson.annotations.SerializedName("department")
        private final String department;

        @com.google.gson.annotations.SerializedName("title")
        private final String title;

        /**
         * A boxed Long, so a missing person_id stays null instead of becoming 0.
         */
        @com.google.gson.annotations.SerializedName("person_id")
        private final Long personId;

        @com.google.gson.annotations.SerializedName("photo_url")
        private final String photoUrl;

        @com.google.gson.annotations.SerializedName("message")
        private final String message;

        /**
         * Reads in exactly the order writeToParcel writes: department, company, title, name,
         * personId, photoUrl, message; changing one order without the other shifts every value.
         */
        public DisplayItemsLinkedUser(Parcel in) {
            department = in.readString();
            company = in.readString();
            title = in.readString();
            name = in.readString();
            // readValue pairs with writeValue and restores a null personId as null.
            personId = (Long) in.readValue(Long.class.getClassLoader());
            photoUrl = in.readString();
            message = in.readString();
        }

        @Nullable
        public final String getDepartment() {
            return department;
        }

        @Nullable
        public final String getCompany() {
            return company;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        @Nullable
        public final String getName() {
            return name;
        }

        public final Long getPersonId() {
            return personId;
        }

        @Nullable
        public final String getPhotoUrl() {
            return photoUrl;
        }

        @Override
        public final int describeContents() {
            // The parcel carries no special objects such as file descriptors, so this is 0.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(department);
            parcel.writeString(company);
            parcel.writeString(title);
            parcel.writeString(name);
            parcel.writeValue(personId);
            parcel.writeString(photoUrl);
            parcel.writeString(message);
        }

        public static final Creator<DisplayItemsLinkedUser> CREATOR =
            new Creator<DisplayItemsLinkedUser>() {
                @Override
                public DisplayItemsLinkedUser createFromParcel(Parcel in) {
                    return new DisplayItemsLinkedUser(in);
                }

                @Override
                public DisplayItemsLinkedUser[] newArray(int size) {
                    return new DisplayItemsLinkedUser[size];
                }
            };
    }

    /**
     * The cache starts out null, so the first getPayloadFields call parses the payload.
     */
    public RealmNewsItem() {
        payloadFields = null;
    }

    // payload の JSON を、キーと文字列値の Map に展開する
    public final Map<String, String> getPayloadFields() {
        // Built once per Java object and then reused; a later setPayload or setDisplayItems on the
        // same object doesn't change the cached map.
        if (payloadFields != null) {
            return payloadFields;
        }
        // The map is stored before parsing, so a parse failure leaves an empty or partly filled
        // map cached, and later calls don't parse again.
        payloadFields = new HashMap<>();
        try {
            final JsonNode tree = new ObjectMapper().readValue(getPayload(), JsonNode.class);
            // Only a JSON object at the top level yields entries; for an array or scalar root,
            // fields() is empty and so is the map.
            for (Iterator<Map.Entry<String, JsonNode>> it = tree.fields(); it.hasNext(); ) {
                final Map.Entry<String, JsonNode> entry = it.next();
                final JsonNode value = entry.getValue();
                // JSON null values are skipped, so get returns null for them just as it does for
                // missing keys.
                if (!value.isNull()) {
                    // Arrays and objects are kept as JSON text so they can be parsed again, e.g.
                    // [1,2] stays "[1,2]"; scalars go through asText, so 42 becomes "42" and true
                    // becomes "true".
                    if (value.getNodeType() == JsonNodeType.ARRAY ||
                        value.getNodeType() == JsonNodeType.OBJECT) {
                        payloadFields.put(entry.getKey(), value.toString());
                    } else {
                        payloadFields.put(entry.getKey(), value.asText());
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // The failure is only printed, and the caller gets the map as far as it was filled.
            e.printStackTrace();
        }
        return payloadFields;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The updateId column (update_id), held in body: the proxy's string columns follow the fields' order. */
    public String getUpdateId() {
        return body;
    }

    /**
     * Writes body, so setUpdateId and setBody overwrite each other.
     */
    public void setUpdateId(String updateId) {
        this.body = updateId;
    }

    /** The sourceUpdateId column (source_update_id), held in message. */
    public String getSourceUpdateId() {
        return message;
    }

    /**
     * Writes message, the same field setMessage writes.
     */
    public void setSourceUpdateId(String sourceUpdateId) {
        this.message = sourceUpdateId;
    }

    /** The kind column (news "kind"), held in type. */
    public int getKind() {
        return type;
    }

    /**
     * Writes type, the same field setType writes, so fromCode decodes a value set by either one.
     */
    public void setKind(int kind) {
        this.type = kind;
    }

    /** The rawDisplayItems column (display_items as JSON text), held in payload: getPayloadFields parses it. */
    public String getDisplayItems() {
        return payload;
    }

    /**
     * Writes payload, the same field setPayload writes; a payloadFields map already built on this
     * object is not rebuilt.
     */
    public void setDisplayItems(String displayItems) {
        this.payload = displayItems;
    }

    /** The announcedAt column (announced_at), held in sortKey: the announce time orders the news. */
    public long getAnnouncedAt() {
        return sortKey;
    }

    /**
     * Writes sortKey, the same field setSortKey writes.
     */
    public void setAnnouncedAt(long announcedAt) {
        this.sortKey = announcedAt;
    }

    /** The item's own person id: the subjectPersonId column, as the news list reads it for a link request. */
    public long getPersonId() {
        return subjectPersonId;
    }

    /** The payload's post_public_id, or null when the item names no post. */
    @Nullable
    public String getPostId() {
        // Reads through the cached map, so a numeric id comes back as its text, e.g. 42 as "42".
        return getPayloadFields().get("post_public_id");
    }

    public long getObjectPersonId() {
        return objectPersonId;
    }

    public void setObjectPersonId(long objectPersonId) {
        this.objectPersonId = objectPersonId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public long getSubjectPersonId() {
        return subjectPersonId;
    }

    public void setSubjectPersonId(long subjectPersonId) {
        this.subjectPersonId = subjectPersonId;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Only the stored JSON changes; once the payloadFields map on this object has been built, it
     * stays as it was.
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getSeenAt() {
        return seenAt;
    }

    public void setSeenAt(long seenAt) {
        this.seenAt = seenAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

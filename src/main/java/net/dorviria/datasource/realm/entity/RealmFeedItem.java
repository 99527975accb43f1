/*
 * Stores one feed item in Realm and presents it through the NordaTor interface by mapping each
 * interface accessor onto a stored field: identifier as id, kindName as kind, title as school,
 * subtitle as faculty, description as degree, and the created and updated dates as the date range.
 * The constructor fills every @NonNull String with an empty string so those accessors hold for new
 * objects, while the two dates may stay null.
 */
package net.dorviria.datasource.realm.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;

import java.util.Date;

import education.NordaTor;

public class RealmFeedItem extends RealmObject implements NordaTor {

    @NonNull
    public String identifier;

    @NonNull
    public String title;

    @NonNull
    public String kindName;

    @NonNull
    public String subtitle;

    @NonNull
    public String description;

    @Nullable
    public Date createdAt;

    @Nullable
    public Date updatedAt;

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The final interface methods call the getters rather than reading fields, so on a
     * Realm-managed object the values come through Realm's accessors.
     */
    @NonNull
    @Override
    public final String getId() {
        return getIdentifier();
    }

    @NonNull
    @Override
    public final String getKind() {
        return getKindName();
    }

    @NonNull
    @Override
    public final String getSchool() {
        return getTitle();
    }

    @NonNull
    @Override
    public final String getFaculty() {
        return getSubtitle();
    }

    @NonNull
    @Override
    public final String getDegree() {
        return getDescription();
    }

    /**
     * Null when no creation date was set; the constructor leaves both dates unset.
     */
    @Nullable
    @Override
    public final Date getDateFrom() {
        return getCreatedAt();
    }

    @Nullable
    @Override
    public final Date getDateTo() {
        return getUpdatedAt();
    }

    /**
     * Goes through the setters, so every string starts empty rather than null; for example new
     * RealmFeedItem().getSchool() returns an empty string.
     */
    public RealmFeedItem() {
        setIdentifier("");
        setTitle("");
        setKindName("");
        setSubtitle("");
        setDescription("");
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKindName() {
        return kindName;
    }

    public String getDescription() {
        return description;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}

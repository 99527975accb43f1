/*
 * Realm record for one stamp image, keyed by its code, with its package id, image URL, width and
 * height; fromJson builds one from a JSON node.
 */
package net.dorviria.datasource.realm.entity;

import com.fasterxml.jackson.databind.JsonNode;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStamp extends RealmObject {

    /**
     * Primary key, so each stored stamp has a distinct code.
     */
    @PrimaryKey
    public String code;

    public String packageId;

    public String imageUrl;

    public int width;

    public int height;

    public String getCode() {
        return code;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns a new, unmanaged object that still has to be copied into Realm to be stored. A
     * missing key makes json.get return null and the call throws NullPointerException; width and
     * height use asInt, so text such as "64" becomes 64 and a non-numeric value becomes 0.
     */
    public static RealmStamp fromJson(JsonNode json) {
        RealmStamp stamp = new RealmStamp();
        stamp.setCode(json.get("code").asText());
        stamp.setPackageId(json.get("stamp_package_id").asText());
        stamp.setImageUrl(json.get("image_url").asText());
        stamp.setWidth(json.get("width").asInt());
        stamp.setHeight(json.get("height").asInt());
        return stamp;
    }
}

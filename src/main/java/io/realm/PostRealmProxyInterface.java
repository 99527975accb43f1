/*
 * Declares the accessors of a post record: string fields for names, their readings, contact and
 * address details, boxed Boolean flags, primitive boolean, int and long state, a Date, four
 * RealmList collections and one link to a ReferenceListEntity. Each property is read through a get
 * or is method and written through a matching setter, so code working with the record goes only
 * through these calls.
 */
package io.realm;

import net.dorviria.datasource.realm.entity.CareerEntry;
import net.dorviria.datasource.realm.entity.EducationEntity;
import net.dorviria.datasource.realm.entity.LabelSet;
import net.dorviria.datasource.realm.entity.ReferenceListEntity;

import java.util.Date;

/**
 * Getter and setter pairs are declared in no grouped order, so the two halves of a property can
 * sit far apart, as setReferenceList and getReferenceList do.
 */
public interface PostRealmProxyInterface {
  public String getFirstName();
  public void setReferenceList(ReferenceListEntity value);
  public void setFirstName(String value);
  /**
   * The is-prefixed flags (blocked, favorite, muted, pinned, new) use boxed Boolean, so their
   * getters may return null and callers that unbox them must handle that; the flags read through
   * is methods are primitive boolean and hold only true or false.
   */
  public void setIsBlocked(Boolean value);
  public String getLastName();
  /**
   * Collection properties are typed as RealmList rather than java.util.List, and each setter takes
   * a whole RealmList.
   */
  public RealmList<EducationEntity> getEducations();
  public String getMiddleName();
  public void setIsFavorite(Boolean value);
  public void setBirthday(Date value);
  public void setLastName(String value);
  public String getFirstNameReading();
  public void setMiddleName(String value);
  public ReferenceListEntity getReferenceList();
  public String getLastNameReading();
  public void setIsMuted(Boolean value);
  public void setFirstNameReading(String value);
  public void setLastNameReading(String value);
  public void setCompanyName(String value);
  public void setTitle(String value);
  public int getPriority();
  public void setEmail(String value);
  public void setPhone(String value);
  public void setSynced(boolean value);
  public void setVisible(boolean value);
  public boolean isSynced();
  public String getCompanyName();
  public boolean isVisible();
  public void setPriority(int value);
  public boolean isArchived();
  public void setMobilePhone(String value);
  public int getColor();
  public void setCompanyPhone(String value);
  public String getTitle();
  /**
   * careers and careerEntries are two separate properties of the same RealmList<CareerEntry> type,
   * each with its own getter and setter, so code must pick the right one.
   */
  public void setCareers(RealmList<CareerEntry> value);
  public void setColor(int value);
  public String getEmail();
  public void setSize(int value);
  public Boolean getIsBlocked();
  public String getPhone();
  public Boolean getIsFavorite();
  public String getMobilePhone();
  public void setCompanyFax(String value);
  public Date getBirthday();
  public int getSize();
  public String getCompanyPhone();
  public boolean isHidden();
  /**
   * createdAt is a primitive long and cannot be null, unlike birthday, which is a Date.
   */
  public long getCreatedAt();
  public void setArchived(boolean value);
  public void setPostalCode(String value);
  public void setHidden(boolean value);
  public void setEducations(RealmList<EducationEntity> value);
  public void setIsPinned(Boolean value);
  public void setOfficeAddress(String value);
  public Boolean getIsMuted();
  public RealmList<LabelSet> getLabels();
  public String getCompanyFax();
  public void setHomeAddress(String value);
  public Boolean getIsPinned();
  public String getPostalCode();
  public void setIsNew(Boolean value);
  public String getOfficeAddress();
  public void setLabels(RealmList<LabelSet> value);
  public RealmList<CareerEntry> getCareers();
  public String getHomeAddress();
  public void setCity(String value);
  public int getLevel();
  public int getVersion();
  public void setCountry(String value);
  public Boolean getIsNew();
  public void setLocal(boolean value);
  public void setWebsite(String value);
  public void setAvatarUrl(String value);
  public String getCity();
  public String getCountry();
  public String getWebsite();
  public void setNote(String value);
  public void setCareerEntries(RealmList<CareerEntry> value);
  public void setVerified(boolean value);
  public String getAvatarUrl();
  public void setLevel(int value);
  public boolean isLocal();
  public String getNote();
  public boolean isVerified();
  public RealmList<CareerEntry> getCareerEntries();
  public void setMemo(String value);
  public void setVersion(int value);
  public void setSearchText(String value);
  public void setCreatedAt(long value);
  public void setTimeZone(String value);
  public void setOrder(int value);
  public void setRevision(int value);
  public String getMemo();
  public String getSearchText();
  public int getOrder();
  public String getTimeZone();
  public int getRevision();
}

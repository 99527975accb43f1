package net.dorviria.domain.store.profile;

import app.db.PersonRepository;
import enums.CardSide;
import enums.ImageFilter;
import enums.ImageSize;
import net.dorviria.domain.card.Card;
import net.dorviria.domain.card.CardImageUrlFactory;

/**
 * The signed-in user's own profile: the own person and its first card in the local database,
 * read again on every call so that a screen sees the profile as it is now.
 */
public class MyProfile {
    private final PersonRepository personRepository;

    public MyProfile(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

    private Card card() {
        return personRepository.getOwnProfile().getFirstCard();
    }

    public long getPersonId() {
        return personRepository.getOwnProfile().getPersonId();
    }

    public String getFullName() {
        return card().getFullName();
    }

    public String getCompanyName() {
        return card().getCompanyName();
    }

    public String getDepartment() {
        return card().getDepartment();
    }

    public String getTitle() {
        return card().getTitle();
    }

    public String getEmail() {
        return card().getEmail();
    }

    public String getCompanyPhoneNumber() {
        return card().getCompanyPhoneNumber();
    }

    /** Premium and its temporary grant count as premium (SubscriptionStatus.isPremium). */
    public boolean isPremium() {
        return personRepository.getOwnProfile().getPremiumStatus().isPremium();
    }

    /** The URL of the front of the own display card in the given size. */
    public String getDisplayCardImageUrl(ImageSize size) {
        return CardImageUrlFactory.MyCardImageSource.DEFAULT
                .defaultUrl(CardSide.FRONT, size, ImageFilter.NONE, true)
                .getUrl();
    }
}

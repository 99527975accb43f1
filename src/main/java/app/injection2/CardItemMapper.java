package app.injection2;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.functions.Function;

import mycard.SocialAccount;

/**
 * Reads one entry of /people/me/social_accounts.json ({"social_account": {...}}) as the account it
 * holds.
 */
public final class CardItemMapper implements Function<JsonNode, SocialAccount> {
    @Override
    public final SocialAccount apply(JsonNode entry) {
        return SocialAccount.Companion.fromJson(entry.get("social_account"));
    }
}

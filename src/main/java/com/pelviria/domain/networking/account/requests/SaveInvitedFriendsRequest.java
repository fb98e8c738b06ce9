/*
 * Mutable request body pairing the Token with invited friend IDs held as strings.
 */
package com.pelviria.domain.networking.account.requests;

import java.util.List;

public class SaveInvitedFriendsRequest {
    public String Token;
    public List<String> InvitedFriendsIds;
}

package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * Customer profile as received.
 */
public class CustomerData
{
	public int optin;
	public String nickName;
	public String userName;
	public String email;
	public String title;
	public String lastName;
	public String firstName;
	public int gender;
	public String birthdate;
	public String phone;
	public String street;
	public String house;
	public String stair;
	public String door;
	public String postalCode;
	public String city;
	public String publicCryptId;
	public long balance;
	public String mentorLink;
	public String avatarId;
	/**
	 * GameAvatar is package-private, so callers outside this package cannot name the element type.
	 */
	public List<GameAvatar> gameAvatars;
}

/*
 * Empty plain class with no members, so instances compare by reference identity, not value.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

class LotteryInitEuromillion

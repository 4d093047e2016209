/*
 * Memberless plain class; instances compare by reference identity.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service.entities

class LotteryInitEuromillionSystem

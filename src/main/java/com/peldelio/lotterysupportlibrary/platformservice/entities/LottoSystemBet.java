package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.util.List;

/**
 * System bet with two number lists; systemId comes from the base class.
 */
public class LottoSystemBet extends AbstractSystemBet
{

	public List<Integer> luckyNumbers;
	public List<Integer> powerNumbers;

}

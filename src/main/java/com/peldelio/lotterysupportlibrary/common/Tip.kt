package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * This class represents the abstrat base for all possible Tip Data Classes.
 * It cannot be instantiated directly; use one of the known derived classes instead.
 *
 * Following derived classes exist:
 *  - LottoNormalTip (represents a standard lotto Tip)
 *  - EuroNormalTip (represents a standard Euromillionen Tip)
 *  - SystemTip (represents a System with its numbers)
 *
 * @param id ID of the Tip used by the database (optional)
 * @param gameType Indicates what type this Tip represents. Use one of the provided constants to identify the cuorrect one.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = LottoNormalTip::class, name = "LottoNormalTip"),
    JsonSubTypes.Type(value = EuroNormalTip::class, name = "EuroNormalTip"),
    JsonSubTypes.Type(value = SystemTip::class, name = "SystemTip"))
/**
 * Jackson writes the subtype name from JsonSubTypes into a "tipType" property and reads it back to
 * pick the class. JSON written with an old subtype name no longer resolves after a rename.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "tipType")
/**
 * gameType is separate from tipType. It holds one of the constants below and plays no part in
 * subtype resolution.
 */
abstract class Tip(@JsonProperty("id") var id: Long = 0,@JsonProperty("gameType") var gameType: String) {

    /**
     * Game type constants.
     */
    companion object {
        const val LOTTO = "lotto"
        const val EUROMILLIONEN = "euromillionen"
        const val SYSTEM = "system"
    }

    /**
     * clears all values (esp. numbers, survey answers) from this Tip.
     */
    abstract fun clear()

    /**
     * Checks if this Tip is empty (has no numbers).
     * @return true if Tip is empty, else false.
     */
    abstract fun isEmpty(): Boolean

    /**
     * Checks if another Tip equals the absolute values of this.
     * Does not take value order into consideration.
     * @param tip Tip to compare with.
     * @return true if equality of values is detected, else false.
     */
    abstract fun equals(tip: Tip): Boolean

    /**
     * Sorts all Numbers of the Tip.
     * This can be useful to improve human readability after adding new Items.
     */
    abstract fun sort()

    /**
     * Subclasses use this constructor, so id starts at 0 until it is set.
     */
    constructor(gameType: String) : this(0, gameType)
}

package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a System.
 *
 * @param firstSectionsNumbers Represents the List of Numbers available and selected for the System.
 * @param secondSectionsNumbers Represents the List of Star Numbers available and selected for the System.
 */
data class SystemTip(@JsonProperty("firstSectionsNumbersCount") var firstSectionsNumbers: MutableList<Int>,@JsonProperty("secondSectionsNumbersCount") var secondSectionsNumbers: MutableList<Int>) :
    Tip(SYSTEM) {

    override fun clear() {
        firstSectionsNumbers.clear()
        secondSectionsNumbers.clear()
    }

    override fun sort() {
        firstSectionsNumbers.sort()
        secondSectionsNumbers.sort()
    }

    /**
     * Here == calls the data-class equals(Any?), which compares both lists in order and ignores id
     * and gameType.
     */
    override fun equals(tip: Tip): Boolean {
        //object equality check
        if (this == tip)
            return true

        //check if can cast
        if (tip !is SystemTip) {
            return false
        }

        //check numbers
        return if (tip.firstSectionsNumbers.size == this.firstSectionsNumbers.size &&
            tip.secondSectionsNumbers.size == this.secondSectionsNumbers.size) {
            // Equal sizes plus containsAll ignore order. With repeated values, [1,1,2] and [1,2,2]
            // also match.
            this.firstSectionsNumbers.containsAll(tip.firstSectionsNumbers) && this.secondSectionsNumbers.containsAll(tip.secondSectionsNumbers)
        } else {
            false
        }
    }

    /**
     * Keeps Jackson from serializing isEmpty() as an "empty" property.
     */
    @JsonIgnore
    override fun isEmpty(): Boolean = firstSectionsNumbers.size == 0 && secondSectionsNumbers.size == 0
}

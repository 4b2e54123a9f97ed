/*
 * Lists the selectable background categories, each pairing a string resource id for display with a
 * fixed lowercase label string.
 */
package app.talnedor

import androidx.annotation.StringRes
import eldero.res.StringIds

/**
 * Declaration order sets each constant's ordinal and the order of entries, so reordering the
 * constants changes both.
 */
enum class BackgroundCategory(@StringRes val labelRes: Int, val label: String) {
    CITY(StringIds.bgc_city, "city"),
    BACKGROUNDS(StringIds.bgc_backgrounds, "backgrounds"),
    NATURE(StringIds.bgc_nature, "nature"),
    FASHION(StringIds.bgc_fashion, "fashion"),
    SCIENCE(StringIds.bgc_science, "science"),
    EDUCATION(StringIds.bgc_education, "education"),
    FEELINGS(StringIds.bgc_feelings, "feelings"),
    HEALTH(StringIds.bgc_health, "health"),
    PEOPLE(StringIds.bgc_people, "people"),
    RELIGION(StringIds.bgc_religion, "religion"),
    PLACES(StringIds.bgc_places, "places"),
    ANIMALS(StringIds.bgc_animals, "animals"),
    INDUSTRY(StringIds.bgc_industry, "industry"),
    COMPUTER(StringIds.bgc_computer, "computer"),
    FOOD(StringIds.bgc_food, "food"),
    SPORTS(StringIds.bgc_sports, "sports"),
    TRANSPORTATION(StringIds.bgc_transportation, "transportation"),
    TRAVEL(StringIds.bgc_travel, "travel"),
    /**
     * The constant name is singular but its label and resource id are plural, so the label cannot
     * be derived from the name.
     */
    BUILDING(StringIds.bgc_buildings, "buildings"),
    BUSINESS(StringIds.bgc_business, "business"),
    MUSIC(StringIds.bgc_music, "music")

}

/*
 * School kinds, each with a string param, an index and a term; UNKNOWN and OTHER use negative
 * indices.
 */
package education

enum class SchoolKind( val param:String, val index: Int, val term: Int) {
    UNKNOWN( "", -1, 3 ),
    HIGH_SCHOOL(param = "high_school", index = 0, term = 3),
    TECHNICAL_COLLEGE(param = "technical_college", index = 1, term = 4),
    CAREER_COLLEGE( "career_college", index = 2, term = 2),
    JUNIOR_COLLEGE(param = "junior_college", index = 3, term = 2),
    COLLEGE(param = "college", index = 4, term = 4),
    GRADUATE_SCHOOL(param = "graduate_school", index = 5, term = 2),
    OTHER( "not_known", -2, 3 ),
    ;

    companion object {
        /**
         * Returns the first entry whose param matches exactly; any other string throws
         * IllegalStateException rather than falling back to UNKNOWN or OTHER.
         */
        fun fromParam(param: String): SchoolKind = entries.firstOrNull { it.param == param } ?: throw IllegalStateException("param is $param")
    }
}

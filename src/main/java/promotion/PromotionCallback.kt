package promotion

import net.dorviria.datasource.realm.entity.KindEntity

// Maps a stored entity to its promotion (kind 0, the only kind created).
class PromotionCallback(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // getValue uses this to map a found entity; any value other than a KindEntity fails the
        // cast. (The layout's draw role of this merged lambda is held inline by
        // RoundedConstraintLayout.dispatchDraw.)
        return PromotionRepository.toPromotionKind(value as KindEntity)
    }

}

package app.company2

import java.util.concurrent.Callable
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption

/**
 * The company of the own profile's first card, whose colleagues ColleaguesLoader syncs; none when
 * that card names no company.
 */
class ColleaguesLoadCallable(private val owner: ColleaguesLoader) : Callable<Option<CompanyId>> {
    override fun call(): Option<CompanyId> {
        val companyId = owner.colleaguesRepository.personDao.getOwnProfile().firstCard.companyId
        return if (companyId.isEmpty()) NoneOption else SomeOption(CompanyId(companyId))
    }
}

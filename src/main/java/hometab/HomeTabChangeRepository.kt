package hometab

import navigation.MainTab2
import s7.c_2

class HomeTabChangeRepository {
    /**
     * One changes instance per repository, created when the repository is constructed.
     */
    val changes: c_2<MainTab2> = c_2.create()
}

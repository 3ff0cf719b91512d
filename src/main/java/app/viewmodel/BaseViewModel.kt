package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.TasksRepository
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    lateinit var tasksRepository: TasksRepository

    public override fun onCleared() {
        viewModelScope.launch {
            tasksRepository.cancelTask()
        }
    }

    fun assignTasksRepository(tasksRepository: TasksRepository) {
        this.tasksRepository = tasksRepository
    }
}

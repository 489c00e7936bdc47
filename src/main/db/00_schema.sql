-- Schema of the local database asset (pic/Master+of+dogs.png). tbl_version, tbl_topic and
-- local_video are created by the app itself when it installs the copy. Rows keep their insert
-- order; name has no index, so lists come out in that order.
CREATE TABLE weapon (name TEXT, name_py TEXT, type TEXT, icon TEXT, comment TEXT, bg TEXT,
	level TEXT, star TEXT, attack TEXT, hurt TEXT, pass TEXT, crit TEXT, speed TEXT, bullet_add TEXT, bullet_num TEXT, kick TEXT,
	info TEXT, skill TEXT, hit TEXT, attack_range TEXT);
CREATE TABLE batman (name TEXT, icon TEXT, skill TEXT, get TEXT, life TEXT, crit TEXT,
	reload TEXT, dodge TEXT, hit TEXT, attack_interval TEXT, defense TEXT, describe TEXT, total TEXT);
CREATE TABLE skin (name TEXT, icon TEXT, info TEXT);
CREATE TABLE goods (name TEXT, info TEXT, icon TEXT, type TEXT);
CREATE TABLE local_topic (type TEXT, title TEXT, content TEXT, author TEXT, date TEXT);
CREATE TABLE stage (stage TEXT, name TEXT, star1 TEXT, star2 TEXT, star3 TEXT,
	normal_reward TEXT, difficult_reward TEXT, skills TEXT);
CREATE TABLE stage_video (name TEXT, video_id TEXT);
CREATE TABLE books (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, title TEXT);
